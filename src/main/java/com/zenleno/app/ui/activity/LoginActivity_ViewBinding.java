/*
 * Binds LoginActivity's seven view fields from a root view and routes seven clickable views to
 * onViewClicked through DebouncingOnClickListener. The constructor resolves each id with Utils,
 * which throws IllegalStateException when a view is missing or of the wrong type. It stores each
 * view in the activity's field and keeps the clickable ones so unbind can detach their listeners.
 * unbind clears those fields and listeners and throws if it is called a second time.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  private LoginActivity target;

  /**
   * Clickable views are held in these fields so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewLoginRegister;

  private View viewLoginPhone;

  private View viewTvLoginWeixinError;

  private View viewLoginWxLogin;

  private View viewTvLoginOtherSwitch;

  private View viewLinearLoginOtherTips;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description text becomes part of the exception message when the id is not found in
    // source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // Forwards to onViewClicked; every clickable here shares that single switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onViewClicked'");
    target.loginRegister = Utils.castView(view, R.id.login_register, "field 'loginRegister'", LinearLayout.class);
    viewLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone, "field 'loginPhone' and method 'onViewClicked'");
    target.loginPhone = Utils.castView(view, R.id.login_phone, "field 'loginPhone'", LinearLayout.class);
    viewLoginPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // loginWechat and linear_login_other get no click handling here; the activity toggles
    // linear_login_other's visibility itself.
    target.loginWechat = Utils.findRequiredViewAsType(source, R.id.login_wechat, "field 'loginWechat'", LinearLayout.class);
    target.linear_login_other = Utils.findRequiredViewAsType(source, R.id.linear_login_other, "field 'linear_login_other'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_weixin_error, "field 'tv_login_weixin_error' and method 'onViewClicked'");
    target.tv_login_weixin_error = Utils.castView(view, R.id.tv_login_weixin_error, "field 'tv_login_weixin_error'", TextView.class);
    viewTvLoginWeixinError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx_login, "field 'login_wx_login' and method 'onViewClicked'");
    target.login_wx_login = Utils.castView(view, R.id.login_wx_login, "field 'login_wx_login'", LinearLayout.class);
    viewLoginWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two toggle controls have no activity field and are bound only for their clicks, both
    // reaching the same panel-toggle case.
    view = Utils.findRequiredView(source, R.id.tv_login_other_switch, "method 'onViewClicked'");
    viewTvLoginOtherSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_login_other_tips, "method 'onViewClicked'");
    viewLinearLoginOtherTips = view;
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
    LoginActivity target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.loginRegister = null;
    target.loginPhone = null;
    target.loginWechat = null;
    target.linear_login_other = null;
    target.tv_login_weixin_error = null;
    target.login_wx_login = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // captured.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLoginRegister.setOnClickListener(null);
    viewLoginRegister = null;
    viewLoginPhone.setOnClickListener(null);
    viewLoginPhone = null;
    viewTvLoginWeixinError.setOnClickListener(null);
    viewTvLoginWeixinError = null;
    viewLoginWxLogin.setOnClickListener(null);
    viewLoginWxLogin = null;
    viewTvLoginOtherSwitch.setOnClickListener(null);
    viewTvLoginOtherSwitch = null;
    viewLinearLoginOtherTips.setOnClickListener(null);
    viewLinearLoginOtherTips = null;
  }
}
