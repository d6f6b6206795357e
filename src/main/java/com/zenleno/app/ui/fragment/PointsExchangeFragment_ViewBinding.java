/*
 * Connects PointsExchangeFragment to its layout. The constructor finds five required views under
 * source and stores them in the fragment's fields, then routes clicks on the reload button and the
 * network-settings text to onViewClicked through DebouncingOnClickListener. unbind reverses this a
 * single time by nulling the fields and removing both listeners, and a second call throws.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PointsExchangeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private PointsExchangeFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View btnNetErrorReload;

  private View tvNetErrorGoNetSetting;

  @UiThread
  public PointsExchangeFragment_ViewBinding(final PointsExchangeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the string
    // names the field in that error.
    target.rv_points_mall = Utils.findRequiredViewAsType(source, R.id.rv_points_mall, "field 'rv_points_mall'", RecyclerView.class);
    target.cf_points_mall = Utils.findRequiredViewAsType(source, R.id.cf_points_mall, "field 'cf_points_mall'", ClassicsFooter.class);
    target.refresh_layout_points_mall = Utils.findRequiredViewAsType(source, R.id.refresh_layout_points_mall, "field 'refresh_layout_points_mall'", SmartRefreshLayout.class);
    target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "method 'onViewClicked'");
    btnNetErrorReload = view;
    // Debounced here, and onViewClicked also applies ClickThrottle by id, so a tap must pass both
    // filters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "method 'onViewClicked'");
    tvNetErrorGoNetSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsExchangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_points_mall = null;
    target.cf_points_mall = null;
    target.refresh_layout_points_mall = null;
    target.linear_net_error_reload = null;
    target.linear_loading = null;

    // Clearing the listeners drops the anonymous classes that hold the fragment, so these views no
    // longer keep it reachable.
    btnNetErrorReload.setOnClickListener(null);
    btnNetErrorReload = null;
    tvNetErrorGoNetSetting.setOnClickListener(null);
    tvNetErrorGoNetSetting = null;
  }
}
