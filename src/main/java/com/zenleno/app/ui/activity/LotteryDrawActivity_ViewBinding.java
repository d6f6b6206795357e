/*
 * Butter Knife binding for LotteryDrawActivity. The constructor looks up each annotated view in
 * source, assigns it to the activity's fields and sends clicks on the back area and the reload
 * button to onViewClicked. unbind reverses this once, clearing the fields and listeners.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.widget.ProgressBarWebView;

public class LotteryDrawActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private LotteryDrawActivity target;

  /**
   * The click-bound views are kept here so unbind can detach their listeners after the activity's
   * own fields have been cleared.
   */
  private View linearLeftBackView;

  private View btnWebReloadView;

  @UiThread
  public LotteryDrawActivity_ViewBinding(final LotteryDrawActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from the layout or the view has a
    // different type, so the layout must contain every bound id.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", ProgressBarWebView.class);
    target.user_lottery_draw_toolbar = Utils.findRequiredViewAsType(source, R.id.user_lottery_draw_toolbar, "field 'user_lottery_draw_toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
    target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
    linearLeftBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title_lottery_draw = Utils.findRequiredViewAsType(source, R.id.tv_title_lottery_draw, "field 'tv_title_lottery_draw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_web_reload, "field 'btn_web_reload' and method 'onViewClicked'");
    target.btn_web_reload = Utils.castView(view, R.id.btn_web_reload, "field 'btn_web_reload'", Button.class);
    btnWebReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linear_load_h5_error = Utils.findRequiredViewAsType(source, R.id.linear_load_h5_error, "field 'linear_load_h5_error'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryDrawActivity target = this.target;
    // A second call to unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.user_lottery_draw_toolbar = null;
    target.linear_left_back = null;
    target.tv_title_lottery_draw = null;
    target.btn_web_reload = null;
    target.linear_load_h5_error = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    linearLeftBackView.setOnClickListener(null);
    linearLeftBackView = null;
    btnWebReloadView.setOnClickListener(null);
    btnWebReloadView = null;
  }
}
