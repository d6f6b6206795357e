/*
 * Connects UserEleMeOrderActivity's annotated view fields and its back button to the views in the
 * layout, and undoes that on unbind. The constructor looks up each view by id in source and fails
 * if one is missing or has the wrong type. It then sends clicks on linear_left_back to
 * target.onViewClicked through a debouncing listener. unbind clears the target's view fields and
 * that listener, and it throws if called twice.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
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

public class UserEleMeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings are already
   * cleared.
   */
  private UserEleMeOrderActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewLeftBack;

  @UiThread
  public UserEleMeOrderActivity_ViewBinding(final UserEleMeOrderActivity target, View source) {
    this.target = target;

    View view;
    target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tablayout_ele_order = Utils.findRequiredViewAsType(source, R.id.tablayout_ele_order, "field 'tablayout_ele_order'", TabLayout.class);
    target.viewpager2_ele_order = Utils.findRequiredViewAsType(source, R.id.viewpager2_ele_order, "field 'viewpager2_ele_order'", ViewPager2.class);
    // Only the click handler uses this view, so it is stored here and not in a field on the
    // target.
    view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
    viewLeftBack = view;
    // The debouncing listener filters rapid repeat clicks before it passes the view on to
    // onViewClicked.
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
    UserEleMeOrderActivity target = this.target;
    // A second unbind stops here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title_setting = null;
    target.tv_top_title = null;
    target.tablayout_ele_order = null;
    target.viewpager2_ele_order = null;

    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
  }
}
