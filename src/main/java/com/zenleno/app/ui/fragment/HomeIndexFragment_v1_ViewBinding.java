/*
 * Does the same binding work for HomeIndexFragment_v1 with the same view ids. The constructor
 * fills the fragment's view fields from source, and both the reload button and the network
 * settings text call onViewClicked through debouncing listeners. unbind nulls those fields and
 * removes both listeners, and calling it twice throws IllegalStateException.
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
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HomeIndexFragment_v1_ViewBinding implements Unbinder {
  private HomeIndexFragment_v1 target;

  private View viewNetErrorReload;

  private View viewGoNetSetting;

  @UiThread
  public HomeIndexFragment_v1_ViewBinding(final HomeIndexFragment_v1 target, View source) {
    this.target = target;

    View view;
    // A missing id in source makes any of these required lookups fail while binding, before the
    // fragment can use a null field.
    target.linear_home = Utils.findRequiredViewAsType(source, R.id.linear_home, "field 'linear_home'", LinearLayout.class);
    // The refresh layout is looked up as RefreshLayout. A view of another type in the layout makes the cast
    // fail at bind time.
    target.refresh_layout_home_index = Utils.findRequiredViewAsType(source, R.id.refresh_layout_home_index, "field 'refresh_layout_home_index'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home_index, "field 'recyclerView'", RecyclerView.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    target.cf_index = Utils.findRequiredViewAsType(source, R.id.cf_index, "field 'cf_index'", ClassicsFooter.class);
    target.ch_home_index = Utils.findRequiredViewAsType(source, R.id.ch_home_index, "field 'ch_home_index'", ClassicsHeader.class);
    target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "method 'onViewClicked'");
    // The clickable view is saved here so that unbind can later remove this listener.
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
    HomeIndexFragment_v1 target = this.target;
    // Nulling target right after the check marks the binding as spent, so a repeated unbind throws
    // instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_home = null;
    target.refresh_layout_home_index = null;
    target.recyclerView = null;
    target.linear_loading = null;
    target.cf_index = null;
    target.ch_home_index = null;
    target.linear_net_error_reload = null;

    // Clearing each listener drops the captured fragment reference held by its anonymous
    // DebouncingOnClickListener.
    viewNetErrorReload.setOnClickListener(null);
    viewNetErrorReload = null;
    viewGoNetSetting.setOnClickListener(null);
    viewGoNetSetting = null;
  }
}
