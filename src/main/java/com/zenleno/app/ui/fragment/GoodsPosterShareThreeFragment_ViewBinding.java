/*
 * Generated-style ButterKnife binder for a GoodsPosterShareThreeFragment. The constructor looks up
 * eleven views in the inflated layout and writes each, cast to its declared type, into the
 * matching fragment field. unbind later sets those same fields to null and drops the target, so
 * the binder works only once.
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

public class GoodsPosterShareThreeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It stays set from construction until unbind, and null
     * afterwards marks the bindings as cleared.
     */
    private GoodsPosterShareThreeFragment target;

    @UiThread
    public GoodsPosterShareThreeFragment_ViewBinding(GoodsPosterShareThreeFragment target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is absent from the layout or the
        // view has another type. The quoted text names the field in that error message.
        target.layout_coupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layout_coupon'", LinearLayout.class);
        target.poster_pic_1 = Utils.findRequiredViewAsType(source, R.id.poster_pic_1, "field 'poster_pic_1'", ImageView.class);
        target.poster_pic_2 = Utils.findRequiredViewAsType(source, R.id.poster_pic_2, "field 'poster_pic_2'", ImageView.class);
        target.poster_pic_3 = Utils.findRequiredViewAsType(source, R.id.poster_pic_3, "field 'poster_pic_3'", ImageView.class);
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
        GoodsPosterShareThreeFragment target = this.target;
        // A second unbind call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binder keeps no link to the fragment
        // after this call.
        this.target = null;

        target.layout_coupon = null;
        target.poster_pic_1 = null;
        target.poster_pic_2 = null;
        target.poster_pic_3 = null;
        target.img_qr_share = null;
        target.tv_goods_name = null;
        target.tv_limit_date = null;
        target.tv_coupon = null;
        target.tv_price = null;
        target.tv_price_origin = null;
        target.tv_poster_share_bottom_tips = null;
    }
}
