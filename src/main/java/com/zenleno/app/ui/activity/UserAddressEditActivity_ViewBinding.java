/*
 * Wires an address-edit screen's layout to UserAddressEditActivity. The constructor looks up each
 * view by id in source, stores it in the activity's fields, and routes clicks on the back row, the
 * area field and the tv_user_address_binding view to the activity's single onViewClicked, which
 * tells them apart by view id. The required lookups fail at bind time if the layout lacks an id,
 * and the description strings only feed that error message. unbind may run only once; it nulls the
 * activity fields and detaches the three listeners.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.widget.CleanableEditText;

public class UserAddressEditActivity_ViewBinding implements Unbinder {
  private UserAddressEditActivity target;

  /**
   * Click-bearing views are kept here as well as on the activity so unbind can still reach them
   * after it nulls the activity fields.
   */
  private View viewLinearLeftBack;

  private View viewEdtReceiverArea;

  /**
   * This view has no activity field, so this reference is the only way unbind can detach its
   * listener.
   */
  private View viewTvUserAddressBinding;

  @UiThread
  public UserAddressEditActivity_ViewBinding(final UserAddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.layout_user_address_add_title = Utils.findRequiredViewAsType(source, R.id.layout_user_address_add_title, "field 'layout_user_address_add_title'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
    target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
    viewLinearLeftBack = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edt_receiver_name = Utils.findRequiredViewAsType(source, R.id.edt_receiver_name, "field 'edt_receiver_name'", CleanableEditText.class);
    target.edt_receiver_mobile = Utils.findRequiredViewAsType(source, R.id.edt_receiver_mobile, "field 'edt_receiver_mobile'", CleanableEditText.class);
    target.edt_receiver_detail = Utils.findRequiredViewAsType(source, R.id.edt_receiver_detail, "field 'edt_receiver_detail'", CleanableEditText.class);
    // edt_receiver_area is both an activity field and a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.edt_receiver_area, "field 'edt_receiver_area' and method 'onViewClicked'");
    target.edt_receiver_area = Utils.castView(view, R.id.edt_receiver_area, "field 'edt_receiver_area'", CleanableEditText.class);
    viewEdtReceiverArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a click handler is bound here; the view is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_user_address_binding, "method 'onViewClicked'");
    viewTvUserAddressBinding = view;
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
    UserAddressEditActivity target = this.target;
    // A second unbind throws instead of doing nothing, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_user_address_add_title = null;
    target.tv_top_title = null;
    target.linear_left_back = null;
    target.edt_receiver_name = null;
    target.edt_receiver_mobile = null;
    target.edt_receiver_detail = null;
    target.edt_receiver_area = null;

    // Each listener captures target, so clearing them stops the views from keeping the activity
    // reachable.
    viewLinearLeftBack.setOnClickListener(null);
    viewLinearLeftBack = null;
    viewEdtReceiverArea.setOnClickListener(null);
    viewEdtReceiverArea = null;
    viewTvUserAddressBinding.setOnClickListener(null);
    viewTvUserAddressBinding = null;
  }
}
