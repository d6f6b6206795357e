/*
 * Wires a JDChildFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it. Clicks on the reload button and on the
 * network-settings text both go to the fragment's single onViewClicked. Those two views are also
 * kept here so unbind can detach their listeners. Construction must come first and unbind may run
 * only once, on the UI thread; unbind nulls every bound field, so the fragment must not use them
 * afterwards.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.customview.ChildRecyclerView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JDChildFragment_ViewBinding implements Unbinder {
  private JDChildFragment target;

  /**
   * Kept only so unbind can remove the click listener, because the fragment's own field is already
   * null by that point.
   */
  private View viewNetErrorReload;

  private View viewGoNetSetting;

  @UiThread
  public JDChildFragment_ViewBinding(final JDChildFragment target, View source) {
    this.target = target;

    View view;
    target.childRecyclerView = Utils.findRequiredViewAsType(source, R.id.child_recyclerView, "field 'childRecyclerView'", ChildRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cf_jd_channel = Utils.findRequiredViewAsType(source, R.id.cf_jd_channel, "field 'cf_jd_channel'", ClassicsFooter.class);
    target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    // Looked up without a type first because the same View fills the Button field and also gets a
    // listener; the description string appears in the error thrown if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "field 'btn_net_error_reload' and method 'onViewClicked'");
    target.btn_net_error_reload = Utils.castView(view, R.id.btn_net_error_reload, "field 'btn_net_error_reload'", Button.class);
    viewNetErrorReload = view;
    // Both click targets forward to the same onViewClicked, which has to tell them apart by view
    // id; the debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tv_net_error_go_net_setting' and method 'onViewClicked'");
    target.tv_net_error_go_net_setting = Utils.castView(view, R.id.tv_net_error_go_net_setting, "field 'tv_net_error_go_net_setting'", TextView.class);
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
    JDChildFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childRecyclerView = null;
    target.refreshLayout = null;
    target.cf_jd_channel = null;
    target.linear_net_error_reload = null;
    target.linear_loading = null;
    target.btn_net_error_reload = null;
    target.tv_net_error_go_net_setting = null;

    viewNetErrorReload.setOnClickListener(null);
    viewNetErrorReload = null;
    viewGoNetSetting.setOnClickListener(null);
    viewGoNetSetting = null;
  }
}
