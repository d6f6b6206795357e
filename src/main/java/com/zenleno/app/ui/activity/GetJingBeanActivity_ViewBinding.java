/*
 * Binds GetJingBeanActivity's web view, title bar views, error layout and back row. The
 * constructor assigns each to the activity field of the same name. The back row also gets a
 * debounced click listener that calls onViewClicked. unbind nulls those fields and detaches the
 * listener, and a second call throws.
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

public class GetJingBeanActivity_ViewBinding implements Unbinder {
  private GetJingBeanActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's own field has been nulled.
   */
  private View viewLeftBack;

  @UiThread
  public GetJingBeanActivity_ViewBinding(final GetJingBeanActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", ProgressBarWebView.class);
    // The back row serves both as a field and as a click source, so it is looked up once, cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
    target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
    viewLeftBack = view;
    // The debounced listener ignores a second click that arrives before the first has been handled
    // on the main thread, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.linear_load_h5_error = Utils.findRequiredViewAsType(source, R.id.linear_load_h5_error, "field 'linear_load_h5_error'", LinearLayout.class);
    target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetJingBeanActivity target = this.target;
    // Guards against a double unbind: target is nulled on the first call, so the second finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.linear_left_back = null;
    target.tv_top_title = null;
    target.linear_load_h5_error = null;
    target.layout_title_setting = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
  }
}
