/*
 * ButterKnife binder for GoodsPosterShareTwoFragment. The constructor resolves ten views from the
 * layout by id and assigns them, type-cast, to the fragment's fields. unbind nulls the same ten
 * fields and forgets the target, so each binder can be unbound only once.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class GoodsPosterShareTwoFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment. It is non-null until unbind, which uses null as its already-cleared marker.
     */
    private GoodsPosterShareTwoFragment target;

    @UiThread
    public GoodsPosterShareTwoFragment_ViewBinding(GoodsPosterShareTwoFragment target, View source) {
        this.target = target;

        // Required lookup: a missing id or wrong view type throws, with the quoted field name in
        // the message. No poster_pic_3 is bound here, unlike the three-picture poster.
        target.layout_coupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layout_coupon'", LinearLayout.class);
        target.poster_pic_1 = Utils.findRequiredViewAsType(source, R.id.poster_pic_1, "field 'poster_pic_1'", ImageView.class);
        target.poster_pic_2 = Utils.findRequiredViewAsType(source, R.id.poster_pic_2, "field 'poster_pic_2'", ImageView.class);
        target.img_qr_share = Utils.findRequiredViewAsType(source, R.id.img_qr_share, "field 'img_qr_share'", ImageView.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.tv_limit_date = Utils.findRequiredViewAsType(source, R.id.tv_limit_date, "field 'tv_limit_date'", TextView.class);
        target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_price_origin = Utils.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'tv_price_origin'", TextView.class);
        target.tv_poster_share_bottom_tips = Utils.findRequiredViewAsType(source, R.id.tv_poster_share_bottom_tips, "field 'tv_poster_share_bottom_tips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsPosterShareTwoFragment target = this.target;
        // Repeated unbind throws instead of silently nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, so the fragment holds no stale views after its
        // view is destroyed.
        target.layout_coupon = null;
        target.poster_pic_1 = null;
        target.poster_pic_2 = null;
        target.img_qr_share = null;
        target.tv_goods_name = null;
        target.tv_limit_date = null;
        target.tv_coupon = null;
        target.tv_price = null;
        target.tv_price_origin = null;
        target.tv_poster_share_bottom_tips = null;
    }
}
