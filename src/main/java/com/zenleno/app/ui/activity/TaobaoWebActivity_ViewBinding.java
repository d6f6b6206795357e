/*
 * Looks up every view that TaobaoWebActivity declares with BindView, including the WebView
 * subclass. For the back button and the reload button it also attaches listeners that forward to
 * onViewClicked. Those two views are looked up once, cast into their target fields with castView,
 * and also stored in this object's own fields. unbind clears all seven target fields and detaches
 * both listeners, and it throws if called a second time.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.widget.ProgressBarWebView;

public class TaobaoWebActivity_ViewBinding implements Unbinder {
  private TaobaoWebActivity target;

  private View viewLeftBack;

  private View viewReload;

  @UiThread
  public TaobaoWebActivity_ViewBinding(final TaobaoWebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", ProgressBarWebView.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
    target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
    target.linear_load_h5_error = Utils.findRequiredViewAsType(source, R.id.linear_load_h5_error, "field 'linear_load_h5_error'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_web_reload, "field 'btn_web_reload' and method 'onViewClicked'");
    target.btn_web_reload = Utils.castView(view, R.id.btn_web_reload, "field 'btn_web_reload'", Button.class);
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // linear_loading must be bound because the activity checks its visibility on back presses and
    // toggles it on reload.
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.linear_left_back = null;
    target.tv_top_title = null;
    target.layout_title_setting = null;
    target.linear_load_h5_error = null;
    target.btn_web_reload = null;
    target.linear_loading = null;

    // Listeners are removed through the stored views, because the matching target fields were
    // nulled just above.
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewReload.setOnClickListener(null);
    viewReload = null;
  }
}
