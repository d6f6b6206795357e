/*
 * Wires the points history screen's views into fields of a UserPointsHistoryActivity and routes
 * three clickable views to its onViewClicked. The constructor looks up each view by id in the
 * given source view, casts it to the field's type and stores it on the target. unbind reverses
 * this by nulling the same fields and removing the click listeners. It can run only once per
 * instance, because it clears the target reference and throws on a second call.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UserPointsHistoryActivity_ViewBinding implements Unbinder {
  private UserPointsHistoryActivity target;

  /**
   * Held only so unbind can remove the click listener; the reload button and the network settings
   * text have no field on the activity.
   */
  private View viewNetErrorReload;

  private View viewGoNetSetting;

  private View viewLeftBack;

  @UiThread
  public UserPointsHistoryActivity_ViewBinding(UserPointsHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
    // This view both fills a field and gets a click handler, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
    target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
    viewLeftBack = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier debounced click is
    // still being handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_points_history, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout is bound under the type RefreshLayout; the layout view must be an instance of it or
    // binding throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "method 'onViewClicked'");
    viewNetErrorReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "method 'onViewClicked'");
    viewGoNetSetting = view;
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
    UserPointsHistoryActivity target = this.target;
    // this.target is cleared right after this check, so any later call lands on this throw instead
    // of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title_setting = null;
    target.linear_left_back = null;
    target.tv_top_title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.linear_net_error_reload = null;
    target.linear_loading = null;

    // Removing the listeners drops the anonymous listeners' references to the target.
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewNetErrorReload.setOnClickListener(null);
    viewNetErrorReload = null;
    viewGoNetSetting.setOnClickListener(null);
    viewGoNetSetting = null;
  }
}
