/*
 * Binds the fragment's four view fields and two click targets. Clicks on the reload button and the
 * network-settings text are both routed to onViewClicked through debouncing listeners. unbind
 * nulls the fields and removes those listeners.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FlashSaleFragment_ViewBinding implements Unbinder {
  private FlashSaleFragment target;

  /**
   * The two clickable views are kept in these fields so unbind can remove their listeners.
   */
  private View reloadButtonView;

  private View goNetSettingView;

  @UiThread
  public FlashSaleFragment_ViewBinding(final FlashSaleFragment target, View source) {
    this.target = target;

    View view;
    target.rv_flash_sale = Utils.findRequiredViewAsType(source, R.id.rv_flash_sale, "field 'rv_flash_sale'", RecyclerView.class);
    target.refresh_layout_flash_sale = Utils.findRequiredViewAsType(source, R.id.refresh_layout_flash_sale, "field 'refresh_layout_flash_sale'", RefreshLayout.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
    // findRequiredView throws if the id is absent; the string names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "method 'onViewClicked'");
    reloadButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, on top of the
    // fragment's own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "method 'onViewClicked'");
    goNetSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleFragment target = this.target;
    // Unbinding only works once: `target` is nulled on the next line, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_flash_sale = null;
    target.refresh_layout_flash_sale = null;
    target.linear_loading = null;
    target.linear_net_error_reload = null;

    // Clearing the listeners drops their references to the fragment.
    reloadButtonView.setOnClickListener(null);
    reloadButtonView = null;
    goNetSettingView.setOnClickListener(null);
    goNetSettingView = null;
  }
}
