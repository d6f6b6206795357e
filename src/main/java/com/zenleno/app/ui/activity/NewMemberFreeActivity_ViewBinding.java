/*
 * Butter Knife binding for NewMemberFreeActivity. The constructor assigns the title bar, title
 * text, indicator and pager fields from source and sends clicks on the back area and the rules
 * text to onViewClicked. unbind clears those fields and listeners exactly once.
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

import com.zenleno.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewMemberFreeActivity_ViewBinding implements Unbinder {
  private NewMemberFreeActivity target;

  private View linearLeftBackView;

  /**
   * The rules text is bound only for clicks and has no field in the activity, so this reference is
   * the only way unbind can reach it.
   */
  private View ruleView;

  @UiThread
  public NewMemberFreeActivity_ViewBinding(final NewMemberFreeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout; typed lookups also throw if
    // the view has another type.
    view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
    target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
    linearLeftBackView = view;
    // Debouncing turns taps that arrive before the main thread handles the first one into a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.layout_new_member_free_title = Utils.findRequiredViewAsType(source, R.id.layout_new_member_free_title, "field 'layout_new_member_free_title'", LinearLayout.class);
    target.magic_indicator_new_member_free = Utils.findRequiredViewAsType(source, R.id.magic_indicator_new_member_free, "field 'magic_indicator_new_member_free'", MagicIndicator.class);
    target.viewpager2_new_member_free = Utils.findRequiredViewAsType(source, R.id.viewpager2_new_member_free, "field 'viewpager2_new_member_free'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.tv_new_member_free_rule, "method 'onViewClicked'");
    ruleView = view;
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
    NewMemberFreeActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_left_back = null;
    target.tv_top_title = null;
    target.layout_new_member_free_title = null;
    target.magic_indicator_new_member_free = null;
    target.viewpager2_new_member_free = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    linearLeftBackView.setOnClickListener(null);
    linearLeftBackView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
