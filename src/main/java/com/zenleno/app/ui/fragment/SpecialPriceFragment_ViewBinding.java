/*
 * Connects SpecialPriceFragment to its layout: the constructor looks up each view by id and stores
 * it in the fragment's matching field, and unbind clears those fields again.
 * findRequiredViewAsType and findRequiredView throw when a view is missing or has an incompatible
 * type, so every id must exist in the inflated layout. The reload button and the Wi-Fi settings
 * text both route clicks to the fragment's onViewClicked through DebouncingOnClickListener. Those
 * two views are also kept in fields of their own so unbind can detach their listeners.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.widget.RushRadioButton;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SpecialPriceFragment_ViewBinding implements Unbinder {
  private SpecialPriceFragment target;

  /**
   * Held only so unbind can remove the click listener; the field below serves the same purpose for
   * the settings text.
   */
  private View viewNetErrorReload;

  private View viewNetErrorGoNetSetting;

  @UiThread
  public SpecialPriceFragment_ViewBinding(final SpecialPriceFragment target, View source) {
    this.target = target;

    // Reused for the two clickable views, which are first found as plain Views so the same
    // reference can receive a listener after the typed cast.
    View view;
    target.rushbutton1 = Utils.findRequiredViewAsType(source, R.id.rushbutton1, "field 'rushbutton1'", RushRadioButton.class);
    target.rushbutton2 = Utils.findRequiredViewAsType(source, R.id.rushbutton2, "field 'rushbutton2'", RushRadioButton.class);
    target.rushbutton3 = Utils.findRequiredViewAsType(source, R.id.rushbutton3, "field 'rushbutton3'", RushRadioButton.class);
    target.rushbutton4 = Utils.findRequiredViewAsType(source, R.id.rushbutton4, "field 'rushbutton4'", RushRadioButton.class);
    target.recyclview = Utils.findRequiredViewAsType(source, R.id.recyclview, "field 'recyclview'", RecyclerView.class);
    target.refresh_layout_low_price = Utils.findRequiredViewAsType(source, R.id.refresh_layout_low_price, "field 'refresh_layout_low_price'", RefreshLayout.class);
    target.cf_special_price = Utils.findRequiredViewAsType(source, R.id.cf_special_price, "field 'cf_special_price'", ClassicsFooter.class);
    target.ch_special_price = Utils.findRequiredViewAsType(source, R.id.ch_special_price, "field 'ch_special_price'", ClassicsHeader.class);
    target.tb_specialprice = Utils.findRequiredViewAsType(source, R.id.tb_specialprice, "field 'tb_specialprice'", Toolbar.class);
    target.radidgroup = Utils.findRequiredViewAsType(source, R.id.radidgroup, "field 'radidgroup'", RadioGroup.class);
    target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "field 'btn_net_error_reload' and method 'onViewClicked'");
    target.btn_net_error_reload = Utils.castView(view, R.id.btn_net_error_reload, "field 'btn_net_error_reload'", Button.class);
    viewNetErrorReload = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling onViewClicked,
    // which tells the two sources apart by view id and applies ClickThrottle as a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tv_net_error_go_net_setting' and method 'onViewClicked'");
    target.tv_net_error_go_net_setting = Utils.castView(view, R.id.tv_net_error_go_net_setting, "field 'tv_net_error_go_net_setting'", TextView.class);
    viewNetErrorGoNetSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls every bound field and detaches both listeners so the views stop calling into the
   * fragment. A second call finds target already null and throws IllegalStateException, so unbind
   * may run only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpecialPriceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rushbutton1 = null;
    target.rushbutton2 = null;
    target.rushbutton3 = null;
    target.rushbutton4 = null;
    target.recyclview = null;
    target.refresh_layout_low_price = null;
    target.cf_special_price = null;
    target.ch_special_price = null;
    target.tb_specialprice = null;
    target.radidgroup = null;
    target.linear_net_error_reload = null;
    target.linear_loading = null;
    target.btn_net_error_reload = null;
    target.tv_net_error_go_net_setting = null;

    viewNetErrorReload.setOnClickListener(null);
    viewNetErrorReload = null;
    viewNetErrorGoNetSetting.setOnClickListener(null);
    viewNetErrorGoNetSetting = null;
  }
}
