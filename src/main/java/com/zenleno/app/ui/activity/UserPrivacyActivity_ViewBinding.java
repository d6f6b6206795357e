/*
 * Binds the privacy page's views into fields of a UserPrivacyActivity and sends taps on its back
 * area and reload button to that activity's onViewClicked, which closes the screen or reloads the
 * page. Each lookup in the constructor throws when the id is absent from the source view or the
 * view has the wrong type. unbind nulls those fields, detaches both listeners and can be called
 * only once.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.widget.ProgressBarWebView;

public class UserPrivacyActivity_ViewBinding implements Unbinder {
  private UserPrivacyActivity target;

  /**
   * Both clickable views are also held here, so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View viewLeftBack;

  private View viewWebReload;

  @UiThread
  public UserPrivacyActivity_ViewBinding(UserPrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", ProgressBarWebView.class);
    target.linear_user_privacy_topbar = Utils.findRequiredViewAsType(source, R.id.linear_user_privacy_topbar, "field 'linear_user_privacy_topbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
    target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.user_privacy_toolbar = Utils.findRequiredViewAsType(source, R.id.user_privacy_toolbar, "field 'user_privacy_toolbar'", Toolbar.class);
    target.tv_title_privacy = Utils.findRequiredViewAsType(source, R.id.tv_title_privacy, "field 'tv_title_privacy'", TextView.class);
    target.linear_load_h5_error = Utils.findRequiredViewAsType(source, R.id.linear_load_h5_error, "field 'linear_load_h5_error'", LinearLayout.class);
    // The reload button fills a field and also receives clicks, so one lookup is cast into the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_web_reload, "field 'btn_web_reload' and method 'onViewClicked'");
    target.btn_web_reload = Utils.castView(view, R.id.btn_web_reload, "field 'btn_web_reload'", Button.class);
    viewWebReload = view;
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
    UserPrivacyActivity target = this.target;
    // target is nulled right after this check, so a second unbind always reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.linear_user_privacy_topbar = null;
    target.linear_left_back = null;
    target.user_privacy_toolbar = null;
    target.tv_title_privacy = null;
    target.linear_load_h5_error = null;
    target.btn_web_reload = null;

    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewWebReload.setOnClickListener(null);
    viewWebReload = null;
  }
}
