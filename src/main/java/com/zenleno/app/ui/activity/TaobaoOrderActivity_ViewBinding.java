/*
 * Connects TaobaoOrderActivity's fields and its onViewClicked handler to the inflated layout. The
 * constructor looks up each required view, assigns the field, and gives the search icon and the
 * back view debouncing click listeners that call onViewClicked. unbind nulls the fields, detaches
 * both listeners and throws if it is called again.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenleno.app.R;

public class TaobaoOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as released.
   */
  private TaobaoOrderActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewOrderFind;

  private View viewLeftBack;

  @UiThread
  public TaobaoOrderActivity_ViewBinding(final TaobaoOrderActivity target, View source) {
    this.target = target;

    View view;
    target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tablayout_taobao_order = Utils.findRequiredViewAsType(source, R.id.tablayout_taobao_order, "field 'tablayout_taobao_order'", TabLayout.class);
    target.viewpager2_taobao_order = Utils.findRequiredViewAsType(source, R.id.viewpager2_taobao_order, "field 'viewpager2_taobao_order'", ViewPager2.class);
    // The search icon is both a field and a click target, so one lookup serves both. castView then
    // checks the type, and the description string names the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_taobao_order_find, "field 'iv_taobao_order_find' and method 'onViewClicked'");
    target.iv_taobao_order_find = Utils.castView(view, R.id.iv_taobao_order_find, "field 'iv_taobao_order_find'", ImageView.class);
    viewOrderFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoOrderActivity target = this.target;
    // A second unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title_setting = null;
    target.tv_top_title = null;
    target.tablayout_taobao_order = null;
    target.viewpager2_taobao_order = null;
    target.iv_taobao_order_find = null;

    // Removing the listeners stops the views from calling back into a released activity.
    viewOrderFind.setOnClickListener(null);
    viewOrderFind = null;
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
  }
}
