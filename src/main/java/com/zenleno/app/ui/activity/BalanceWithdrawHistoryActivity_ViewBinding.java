/*
 * Connects BalanceWithdrawHistoryActivity to its layout. The constructor looks up each required
 * view in source by id and stores it in the activity's matching field. It gives the back button,
 * the reload button and the network-settings link a debounced listener that forwards to
 * onViewClicked. unbind undoes this by clearing those fields and listeners, and it may run only
 * once. A missing id or a wrong view type makes the lookup throw, so the layout and the activity's
 * fields have to stay in step.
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BalanceWithdrawHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where setting it to null marks the bindings as cleared.
   */
  private BalanceWithdrawHistoryActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener, even for views that have
   * no field in the activity.
   */
  private View viewLinearLeftBack;

  private View viewBtnNetErrorReload;

  private View viewTvNetErrorGoNetSetting;

  /**
   * Runs on the UI thread, and source must already hold the activity's inflated layout.
   */
  @UiThread
  public BalanceWithdrawHistoryActivity_ViewBinding(final BalanceWithdrawHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before assigning it, so a type change
    // in the layout fails here with a message naming the field.
    target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
    viewLinearLeftBack = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_user_withdraw_history, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.cf_withdraw_history = Utils.findRequiredViewAsType(source, R.id.cf_withdraw_history, "field 'cf_withdraw_history'", ClassicsFooter.class);
    target.tv_point_withdraw_sum = Utils.findRequiredViewAsType(source, R.id.tv_point_withdraw_sum, "field 'tv_point_withdraw_sum'", TextView.class);
    target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    target.linear_withdraw_history_title = Utils.findRequiredViewAsType(source, R.id.linear_withdraw_history_title, "field 'linear_withdraw_history_title'", LinearLayout.class);
    // The reload button and the settings link have no field in the activity; only their click is
    // bound, and the view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "method 'onViewClicked'");
    viewBtnNetErrorReload = view;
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
    BalanceWithdrawHistoryActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.linear_left_back = null;
    target.layout_title_setting = null;
    target.tv_top_title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.cf_withdraw_history = null;
    target.tv_point_withdraw_sum = null;
    target.linear_net_error_reload = null;
    target.linear_loading = null;
    target.linear_withdraw_history_title = null;

    // Each listener is removed before its reference is dropped, so a detached view can no longer
    // call back into the activity.
    viewLinearLeftBack.setOnClickListener(null);
    viewLinearLeftBack = null;
    viewBtnNetErrorReload.setOnClickListener(null);
    viewBtnNetErrorReload = null;
    viewTvNetErrorGoNetSetting.setOnClickListener(null);
    viewTvNetErrorGoNetSetting = null;
  }
}
