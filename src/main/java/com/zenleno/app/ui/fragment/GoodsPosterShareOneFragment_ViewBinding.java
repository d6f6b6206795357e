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

/**
 * Binds the views of GoodsPosterShareOneFragment, including the base price row that only this
 * poster uses.
 */
public class GoodsPosterShareOneFragment_ViewBinding implements Unbinder {
  private GoodsPosterShareOneFragment target;

  @UiThread
  public GoodsPosterShareOneFragment_ViewBinding(GoodsPosterShareOneFragment target, View source) {
    this.target = target;

    // A missing or mistyped id throws at bind time, so layout edits must keep these ids and types.
    target.layout_coupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layout_coupon'", LinearLayout.class);
    target.poster_pic_1 = Utils.findRequiredViewAsType(source, R.id.poster_pic_1, "field 'poster_pic_1'", ImageView.class);
    target.img_qr_share = Utils.findRequiredViewAsType(source, R.id.img_qr_share, "field 'img_qr_share'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_limit_date = Utils.findRequiredViewAsType(source, R.id.tv_limit_date, "field 'tv_limit_date'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_origin = Utils.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'tv_price_origin'", TextView.class);
    target.tv_poster_share_bottom_tips = Utils.findRequiredViewAsType(source, R.id.tv_poster_share_bottom_tips, "field 'tv_poster_share_bottom_tips'", TextView.class);
    target.linear_share_poster_base_price = Utils.findRequiredViewAsType(source, R.id.linear_share_poster_base_price, "field 'linear_share_poster_base_price'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind is single-use: the null check turns a repeat call into an exception.
    GoodsPosterShareOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no destroyed views.
    target.layout_coupon = null;
    target.poster_pic_1 = null;
    target.img_qr_share = null;
    target.tv_goods_name = null;
    target.tv_limit_date = null;
    target.tv_coupon = null;
    target.tv_price = null;
    target.tv_price_origin = null;
    target.tv_poster_share_bottom_tips = null;
    target.linear_share_poster_base_price = null;
  }
}
