/*
 * Connects a HomeIndexDataAdapter.CommoditDataHolder to the nine views of one product row and
 * clears them again. The constructor finds each id inside the row and stores the typed view in its
 * field, including the price tag image and the baseview card. unbind nulls those fields and its
 * own holder reference, so it works only once and only after construction.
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

public class HomeIndexDataAdapter$CommoditDataHolder_ViewBinding implements Unbinder {
  private HomeIndexDataAdapter.CommoditDataHolder target;

  @UiThread
  public HomeIndexDataAdapter$CommoditDataHolder_ViewBinding(
      HomeIndexDataAdapter.CommoditDataHolder target, View source) {
    this.target = target;

    // A lookup throws if the id is missing from the row or the view has another type, and the
    // quoted text names the field in the error.
    target.imageItem = Utils.findRequiredViewAsType(source, R.id.iv_home_item_image, "field 'imageItem'", ImageView.class);
    target.spTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_item_title, "field 'spTitle'", TextView.class);
    target.iv_specail_price_tag = Utils.findRequiredViewAsType(source, R.id.iv_specail_price_tag, "field 'iv_specail_price_tag'", ImageView.class);
    target.tv_home_item_tkmoney = Utils.findRequiredViewAsType(source, R.id.tv_home_item_tkmoney, "field 'tv_home_item_tkmoney'", TextView.class);
    target.spYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_home_item_original_price, "field 'spYuanjia'", TextView.class);
    target.spXianjia = Utils.findRequiredViewAsType(source, R.id.tv_home_item_discount_price, "field 'spXianjia'", TextView.class);
    target.spXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_home_item_sales_count, "field 'spXiaoliang'", TextView.class);
    target.spJuan = Utils.findRequiredViewAsType(source, R.id.tv_home_item_coupon_price, "field 'spJuan'", TextView.class);
    // baseview is the card that HomeIndexDataAdapter gives the click listener.
    target.baseview = Utils.findRequiredViewAsType(source, R.id.baseview, "field 'baseview'", RCRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIndexDataAdapter.CommoditDataHolder target = this.target;
    // Fails on a second unbind, since the first one cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageItem = null;
    target.spTitle = null;
    target.iv_specail_price_tag = null;
    target.tv_home_item_tkmoney = null;
    target.spYuanjia = null;
    target.spXianjia = null;
    target.spXiaoliang = null;
    target.spJuan = null;
    target.baseview = null;
  }
}
