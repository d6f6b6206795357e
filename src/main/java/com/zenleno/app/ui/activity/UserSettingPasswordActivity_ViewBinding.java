/*
 * Connects UserSettingPasswordActivity to its inflated layout. The constructor looks up each
 * required view in source, casts it into the matching target field, and sends clicks on the commit
 * button, the password toggle, the back area and the get-code area to target.onViewClicked, which
 * switches on the view id. unbind reverses this in the opposite role: it nulls the activity's
 * fields and detaches the four listeners, so neither side keeps the other's views.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.widget.CleanableEditText;

public class UserSettingPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null value is what makes a second unbind fail.
   */
  private UserSettingPasswordActivity target;

  /**
   * The four clickable views are kept here only so unbind can detach their listeners. The back and
   * get-code areas have no field on the activity.
   */
  private View commitView;

  private View visibleToggleView;

  private View backView;

  private View getCodeView;

  @UiThread
  public UserSettingPasswordActivity_ViewBinding(final UserSettingPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted text names the field in that error.
    target.layout_reset_password_title = Utils
        .findRequiredViewAsType(source, R.id.layout_reset_password_title, "field 'layout_reset_password_title'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.edt_reset_password_verification_code = Utils
        .findRequiredViewAsType(source, R.id.edt_reset_password_verification_code, "field 'edt_reset_password_verification_code'", CleanableEditText.class);
    target.edt_reset_password_phone_num = Utils
        .findRequiredViewAsType(source, R.id.edt_reset_password_phone_num, "field 'edt_reset_password_phone_num'", CleanableEditText.class);
    target.edt_reset_password_new_password = Utils
        .findRequiredViewAsType(source, R.id.edt_reset_password_new_password, "field 'edt_reset_password_new_password'", CleanableEditText.class);
    target.tv_reset_password_get_code = Utils
        .findRequiredViewAsType(source, R.id.tv_reset_password_get_code, "field 'tv_reset_password_get_code'", TextView.class);
    target.tv_reset_password_error = Utils.findRequiredViewAsType(source, R.id.tv_reset_password_error, "field 'tv_reset_password_error'", TextView.class);
    // findRequiredView and castView are used separately because this one view both fills a field
    // and receives clicks, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_reset_password_commit, "field 'tv_reset_password_commit' and method 'onViewClicked'");
    target.tv_reset_password_commit = Utils.castView(view, R.id.tv_reset_password_commit, "field 'tv_reset_password_commit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tg_reset_password_visible, "field 'tg_reset_password_visible' and method 'onViewClicked'");
    target.tg_reset_password_visible = Utils.castView(view, R.id.tg_reset_password_visible, "field 'tg_reset_password_visible'", ToggleButton.class);
    visibleToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_phone_error = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'tv_phone_error'", TextView.class);
    // Only the click is wired for this view; the activity keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_reset_password_get_code, "method 'onViewClicked'");
    getCodeView = view;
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
    UserSettingPasswordActivity target = this.target;
    // Calling unbind twice raises IllegalStateException instead of clearing views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips even if a later step throws.
    this.target = null;

    target.layout_reset_password_title = null;
    target.tv_top_title = null;
    target.edt_reset_password_verification_code = null;
    target.edt_reset_password_phone_num = null;
    target.edt_reset_password_new_password = null;
    target.tv_reset_password_get_code = null;
    target.tv_reset_password_error = null;
    target.tv_reset_password_commit = null;
    target.tg_reset_password_visible = null;
    target.tv_phone_error = null;

    // Listeners are detached so the views no longer reference the activity through the anonymous
    // click handlers.
    commitView.setOnClickListener(null);
    commitView = null;
    visibleToggleView.setOnClickListener(null);
    visibleToggleView = null;
    backView.setOnClickListener(null);
    backView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
