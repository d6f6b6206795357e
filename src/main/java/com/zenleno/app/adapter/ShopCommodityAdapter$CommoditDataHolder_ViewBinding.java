/*
 * Connects a ShopCommodityAdapter.CommoditDataHolder to the views in its row. The constructor
 * looks up each id in source and stores the view in the matching holder field, and unbind clears
 * those fields again. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which
 * throws an exception naming the field when an id is absent or has the wrong type.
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

public class ShopCommodityAdapter$CommoditDataHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private ShopCommodityAdapter.CommoditDataHolder target;

  @UiThread
  public ShopCommodityAdapter$CommoditDataHolder_ViewBinding(ShopCommodityAdapter.CommoditDataHolder target,
      View source) {
    this.target = target;

    target.imageItem = Utils.findRequiredViewAsType(source, R.id.iv_home_item_image, "field 'imageItem'", ImageView.class);
    target.spTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_item_title, "field 'spTitle'", TextView.class);
    target.tv_home_item_tkmoney = Utils.findRequiredViewAsType(source, R.id.tv_home_item_tkmoney, "field 'tv_home_item_tkmoney'", TextView.class);
    target.spYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_home_item_original_price, "field 'spYuanjia'", TextView.class);
    target.spXianjia = Utils.findRequiredViewAsType(source, R.id.tv_home_item_discount_price, "field 'spXianjia'", TextView.class);
    target.spXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_home_item_sales_count, "field 'spXiaoliang'", TextView.class);
    target.spJuan = Utils.findRequiredViewAsType(source, R.id.tv_home_item_coupon_price, "field 'spJuan'", TextView.class);
    target.baseview = Utils.findRequiredViewAsType(source, R.id.baseview, "field 'baseview'", RCRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommodityAdapter.CommoditDataHolder target = this.target;
    // unbind may run only once per binding; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.imageItem = null;
    target.spTitle = null;
    target.tv_home_item_tkmoney = null;
    target.spYuanjia = null;
    target.spXianjia = null;
    target.spXiaoliang = null;
    target.spJuan = null;
    target.baseview = null;
  }
}
