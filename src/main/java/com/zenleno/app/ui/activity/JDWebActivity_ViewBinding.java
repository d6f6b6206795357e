/*
 * Binds the web activity's views by looking each one up in the source layout, casting it to its
 * field type and storing it on the activity. Only the back button gets a debounced click listener,
 * which calls onViewClicked, so it is the only view kept here for unbind to detach. unbind nulls
 * all five activity fields and may run only once.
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
import com.zenleno.app.widget.ProgressBarWebView;

public class JDWebActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second call finds null and throws.
   */
  private JDWebActivity target;

  /**
   * Held only so unbind can remove the back button's click listener.
   */
  private View linearLeftBackView;

  @UiThread
  public JDWebActivity_ViewBinding(final JDWebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", ProgressBarWebView.class);
    view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
    target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
    linearLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, error panel and title bar are bound without click handling.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.linear_load_h5_error = Utils.findRequiredViewAsType(source, R.id.linear_load_h5_error, "field 'linear_load_h5_error'", LinearLayout.class);
    target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JDWebActivity target = this.target;
    // Guards against unbinding twice, after the fields and listener were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.linear_left_back = null;
    target.tv_top_title = null;
    target.linear_load_h5_error = null;
    target.layout_title_setting = null;

    linearLeftBackView.setOnClickListener(null);
    linearLeftBackView = null;
  }
}
