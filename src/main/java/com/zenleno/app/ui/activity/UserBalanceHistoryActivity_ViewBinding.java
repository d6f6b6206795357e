/*
 * Wires the balance-history layout to UserBalanceHistoryActivity. The constructor finds each view
 * by id in source, assigns it to the activity's fields, and routes clicks on the back row, the
 * reload button and the network-settings link to onViewClicked, which separates them by view id. A
 * missing id makes the bind fail immediately, with the description string naming the field or
 * method. unbind may run only once: it nulls the seven activity fields and detaches the three
 * listeners, and a second call throws.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserBalanceHistoryActivity_ViewBinding implements Unbinder {
  private UserBalanceHistoryActivity target;

  /**
   * Separate references to the clickable views let unbind detach the listeners, even though two of
   * those views have no activity field.
   */
  private View viewLinearLeftBack;

  private View viewBtnNetErrorReload;

  private View viewTvNetErrorGoNetSetting;

  @UiThread
  public UserBalanceHistoryActivity_ViewBinding(final UserBalanceHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
    // linear_left_back is both an activity field and a click source, so the view is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
    target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
    viewLinearLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_user_balance_history, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    // The reload button and the settings link exist here only as click sources; the activity holds
    // no field for them.
    view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "method 'onViewClicked'");
    viewBtnNetErrorReload = view;
    // Debouncing drops a rapid repeat click before it reaches onViewClicked, on top of the
    // activity's own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "method 'onViewClicked'");
    viewTvNetErrorGoNetSetting = view;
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
    UserBalanceHistoryActivity target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title_setting = null;
    target.linear_left_back = null;
    target.tv_top_title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.linear_net_error_reload = null;
    target.linear_loading = null;

    // The listeners capture target, so clearing them keeps the views from holding on to the
    // activity.
    viewLinearLeftBack.setOnClickListener(null);
    viewLinearLeftBack = null;
    viewBtnNetErrorReload.setOnClickListener(null);
    viewBtnNetErrorReload = null;
    viewTvNetErrorGoNetSetting.setOnClickListener(null);
    viewTvNetErrorGoNetSetting = null;
  }
}
