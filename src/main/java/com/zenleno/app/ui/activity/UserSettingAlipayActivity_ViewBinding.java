/*
 * Connects UserSettingAlipayActivity's fields and its onViewClicked handler to the views under a
 * root view. Each view is looked up by id and cast, and a missing view or a wrong type fails in
 * Butter Knife's Utils with the quoted description. Three clickable views get a debouncing
 * listener that forwards to onViewClicked. Their references are kept so unbind can remove the
 * listeners after nulling the activity's fields.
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

public class UserSettingAlipayActivity_ViewBinding implements Unbinder {
  /**
   * This is nulled by unbind, which makes a second unbind throw.
   */
  private UserSettingAlipayActivity target;

  /**
   * These three views are held only so unbind can detach their click listeners.
   */
  private View viewAlipayBinding;

  private View viewAlipayGetCode;

  private View viewLeftBack;

  @UiThread
  public UserSettingAlipayActivity_ViewBinding(final UserSettingAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.edt_alipay_real_name = Utils.findRequiredViewAsType(source, R.id.edt_alipay_real_name, "field 'edt_alipay_real_name'", CleanableEditText.class);
    target.edt_alipay_account = Utils.findRequiredViewAsType(source, R.id.edt_alipay_account, "field 'edt_alipay_account'", CleanableEditText.class);
    target.edt_alipay_phone = Utils.findRequiredViewAsType(source, R.id.edt_alipay_phone, "field 'edt_alipay_phone'", CleanableEditText.class);
    target.edt_alipay_verification_code = Utils.findRequiredViewAsType(source, R.id.edt_alipay_verification_code, "field 'edt_alipay_verification_code'", CleanableEditText.class);
    // The description string names both the field and the method, so a lookup failure says which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.tv_alipay_binding, "field 'tv_alipay_binding' and method 'onViewClicked'");
    target.tv_alipay_binding = Utils.castView(view, R.id.tv_alipay_binding, "field 'tv_alipay_binding'", TextView.class);
    viewAlipayBinding = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has run once
    // more. This is separate from ClickThrottle in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_alipay_get_code, "field 'linear_alipay_get_code' and method 'onViewClicked'");
    target.linear_alipay_get_code = Utils.castView(view, R.id.linear_alipay_get_code, "field 'linear_alipay_get_code'", LinearLayout.class);
    viewAlipayGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The TextView is bound as a field only. Clicks belong to its container,
    // linear_alipay_get_code.
    target.tv_alipay_get_code = Utils.findRequiredViewAsType(source, R.id.tv_alipay_get_code, "field 'tv_alipay_get_code'", TextView.class);
    // The back view needs only a click binding, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
    viewLeftBack = view;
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
    UserSettingAlipayActivity target = this.target;
    // Unbind is allowed only once; the clearing of target after this check marks it done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title_setting = null;
    target.tv_top_title = null;
    target.edt_alipay_real_name = null;
    target.edt_alipay_account = null;
    target.edt_alipay_phone = null;
    target.edt_alipay_verification_code = null;
    target.tv_alipay_binding = null;
    target.linear_alipay_get_code = null;
    target.tv_alipay_get_code = null;

    // Removing the listeners stops a late click from calling onViewClicked on an activity whose
    // fields are now null.
    viewAlipayBinding.setOnClickListener(null);
    viewAlipayBinding = null;
    viewAlipayGetCode.setOnClickListener(null);
    viewAlipayGetCode = null;
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
  }
}
