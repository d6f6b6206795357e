/*
 * Links the web activity's fields to views found by id, wiring the back button, the link title and
 * the reload button to onViewClicked through debouncing listeners, and keeping those three views
 * so unbind can detach them. unbind clears the fields and listeners and throws if called again.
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

public class WebActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private WebActivity target;

    private View viewLeftBack;
    private View viewWebLinkTitle;
    private View viewWebReload;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", ProgressBarWebView.class);
        // Clickable fields are found once, cast, kept for unbind and given a listener that
        // forwards to onViewClicked.
        View view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
        target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", android.widget.LinearLayout.class);
        viewLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        target.linear_load_h5_error = Utils.findRequiredViewAsType(source, R.id.linear_load_h5_error, "field 'linear_load_h5_error'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_web_link_title, "field 'tv_web_link_title' and method 'onViewClicked'");
        target.tv_web_link_title = Utils.castView(view, R.id.tv_web_link_title, "field 'tv_web_link_title'", TextView.class);
        viewWebLinkTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The reload button has no activity field, only a listener.
        view = Utils.findRequiredView(source, R.id.btn_web_reload, "method 'onViewClicked'");
        viewWebReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.linear_left_back = null;
        target.tv_top_title = null;
        target.layout_title_setting = null;
        target.linear_load_h5_error = null;
        target.tv_web_link_title = null;

        viewLeftBack.setOnClickListener(null);
        viewLeftBack = null;
        viewWebLinkTitle.setOnClickListener(null);
        viewWebLinkTitle = null;
        viewWebReload.setOnClickListener(null);
        viewWebReload = null;
    }
}
