/*
 * Binds the web view and toolbar of OfficalActivityActivity from its layout into the activity's
 * fields, and unbind clears both, throwing if it is called a second time.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class OfficalActivityActivity_ViewBinding implements Unbinder {
  private OfficalActivityActivity target;

  @UiThread
  public OfficalActivityActivity_ViewBinding(OfficalActivityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view there has a different type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficalActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.toolbar = null;
  }
}
