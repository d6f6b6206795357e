/*
 * Connects a CommoditDataHolder to its item layout: the constructor finds each child view by
 * resource ID and stores it, with its type checked, in the matching holder field. unbind reverses
 * this by clearing every field, and it may run only once per binding. The field names passed with
 * each lookup appear in the error that findRequiredViewAsType raises when a view is missing or has
 * the wrong type.
 */
package com.zenleno.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCRelativeLayout;
import com.zenleno.app.R;

public class FreeItemsAdapter$CommoditDataHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; while it is null, the binding counts as already
   * released.
   */
  private FreeItemsAdapter.CommoditDataHolder target;

  @UiThread
  public FreeItemsAdapter$CommoditDataHolder_ViewBinding(FreeItemsAdapter.CommoditDataHolder target,
      View source) {
    this.target = target;

    // The lookup fails as soon as the ID is absent from source or the view cannot be cast to
    // ImageView, so the holder is never left partly bound.
    target.imageItem = Utils.findRequiredViewAsType(source, R.id.iv_home_item_image, "field 'imageItem'", ImageView.class);
    target.spTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_item_title, "field 'spTitle'", TextView.class);
    target.layout_home_item_title = Utils.findRequiredViewAsType(source, R.id.layout_home_item_title, "field 'layout_home_item_title'", LinearLayout.class);
    target.tv_new_member_free_limit = Utils.findRequiredViewAsType(source, R.id.tv_new_member_free_limit, "field 'tv_new_member_free_limit'", TextView.class);
    target.tv_free_item_back_price = Utils.findRequiredViewAsType(source, R.id.tv_free_item_back_price, "field 'tv_free_item_back_price'", TextView.class);
    target.spXianjia = Utils.findRequiredViewAsType(source, R.id.tv_home_item_discount_price, "field 'spXianjia'", TextView.class);
    target.tv_new_member_free_buy_immediately = Utils.findRequiredViewAsType(source, R.id.tv_new_member_free_buy_immediately, "field 'tv_new_member_free_buy_immediately'", TextView.class);
    target.linear_new_member_free_buy_immediately = Utils.findRequiredViewAsType(source, R.id.linear_new_member_free_buy_immediately, "field 'linear_new_member_free_buy_immediately'", LinearLayout.class);
    target.baseview = Utils.findRequiredViewAsType(source, R.id.baseview, "field 'baseview'", RCRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeItemsAdapter.CommoditDataHolder target = this.target;
    // A second unbind call reaches this line with target already null and throws, rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later unbind call fails at the check
    // above.
    this.target = null;

    target.imageItem = null;
    target.spTitle = null;
    target.layout_home_item_title = null;
    target.tv_new_member_free_limit = null;
    target.tv_free_item_back_price = null;
    target.spXianjia = null;
    target.tv_new_member_free_buy_immediately = null;
    target.linear_new_member_free_buy_immediately = null;
    target.baseview = null;
  }
}
