/*
 * ButterKnife binding for UserCutPriceOrderAdapter.CommoditDataHolder. The constructor finds five
 * views by id in the row and stores them in the holder, and findRequiredViewAsType fails if one is
 * missing or has another type. unbind nulls them and the target, so a second call throws.
 */
package com.zenleno.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCRelativeLayout;
import com.zenleno.app.R;

public class UserCutPriceOrderAdapter$CommoditDataHolder_ViewBinding implements Unbinder {
  private UserCutPriceOrderAdapter.CommoditDataHolder target;

  @UiThread
  public UserCutPriceOrderAdapter$CommoditDataHolder_ViewBinding(UserCutPriceOrderAdapter.CommoditDataHolder target,
      View source) {
    this.target = target;

    // The row container is looked up as RCRelativeLayout to match the holder field's type.
    target.baseview_cut_price_order = Utils.findRequiredViewAsType(source, R.id.baseview_cut_price_order, "field 'baseview_cut_price_order'", RCRelativeLayout.class);
    target.tv_cut_price_order_time = Utils.findRequiredViewAsType(source, R.id.tv_cut_price_order_time, "field 'tv_cut_price_order_time'", TextView.class);
    target.tv_cut_price_order_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_cut_price_order_goods_price, "field 'tv_cut_price_order_goods_price'", TextView.class);
    target.tv_cut_price_order_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_cut_price_order_goods_name, "field 'tv_cut_price_order_goods_name'", TextView.class);
    target.iv_cut_price_order_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_cut_price_order_goods_image, "field 'iv_cut_price_order_goods_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCutPriceOrderAdapter.CommoditDataHolder target = this.target;
    // target is null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference held by the holder.
    target.baseview_cut_price_order = null;
    target.tv_cut_price_order_time = null;
    target.tv_cut_price_order_goods_price = null;
    target.tv_cut_price_order_goods_name = null;
    target.iv_cut_price_order_goods_image = null;
  }
}
