/*
 * Connects a HomeDataAdapter.CommoditDataHolder to the views of one inflated product row, then
 * lets them go again. The constructor looks up eight view ids inside the row and stores each typed
 * view in the matching holder field. unbind nulls the same fields and drops its own reference to
 * the holder, so it works only once and only after construction.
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

public class HomeDataAdapter$CommoditDataHolder_ViewBinding implements Unbinder {
  private HomeDataAdapter.CommoditDataHolder target;

  @UiThread
  public HomeDataAdapter$CommoditDataHolder_ViewBinding(HomeDataAdapter.CommoditDataHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or the view has another type, and the
    // quoted text names the field in that error.
    target.imageItem = Utils.findRequiredViewAsType(source, R.id.iv_home_item_image, "field 'imageItem'", ImageView.class);
    target.spTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_item_title, "field 'spTitle'", TextView.class);
    target.tv_home_item_tkmoney = Utils.findRequiredViewAsType(source, R.id.tv_home_item_tkmoney, "field 'tv_home_item_tkmoney'", TextView.class);
    target.spYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_home_item_original_price, "field 'spYuanjia'", TextView.class);
    target.spXianjia = Utils.findRequiredViewAsType(source, R.id.tv_home_item_discount_price, "field 'spXianjia'", TextView.class);
    target.spXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_home_item_sales_count, "field 'spXiaoliang'", TextView.class);
    target.spJuan = Utils.findRequiredViewAsType(source, R.id.tv_home_item_coupon_price, "field 'spJuan'", TextView.class);
    target.bv_home_index_item = Utils.findRequiredViewAsType(source, R.id.bv_home_index_item, "field 'bv_home_index_item'", RCRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDataAdapter.CommoditDataHolder target = this.target;
    // A second unbind fails here, because the first one cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageItem = null;
    target.spTitle = null;
    target.tv_home_item_tkmoney = null;
    target.spYuanjia = null;
    target.spXianjia = null;
    target.spXiaoliang = null;
    target.spJuan = null;
    target.bv_home_index_item = null;
  }
}
