/*
 * Connects the fields of a UserMeituanActivity to the views with matching ids under source and
 * sends clicks on the back view to onViewClicked. unbind undoes both and may run only once per
 * binding.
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

public class UserMeituanActivity_ViewBinding implements Unbinder {
  private UserMeituanActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewLeftBack;

  @UiThread
  public UserMeituanActivity_ViewBinding(final UserMeituanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type,
    // naming the field in the message.
    target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tablayout_take_out_meituan = Utils.findRequiredViewAsType(source, R.id.tablayout_take_out_meituan, "field 'tablayout_take_out_meituan'", TabLayout.class);
    target.viewpager2_take_out_meituan = Utils.findRequiredViewAsType(source, R.id.viewpager2_take_out_meituan, "field 'viewpager2_take_out_meituan'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
    viewLeftBack = view;
    // DebouncingOnClickListener drops repeat clicks that come too fast, so a double tap calls
    // onViewClicked once.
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
    UserMeituanActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after unbinding.
    target.layout_title_setting = null;
    target.tv_top_title = null;
    target.tablayout_take_out_meituan = null;
    target.viewpager2_take_out_meituan = null;

    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
  }
}
