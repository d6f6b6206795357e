/*
 * Connects UserHelpActivity to its layout. The constructor fills six fields of the activity,
 * including a ProgressBarWebView, and makes two views forward clicks to onViewClicked(View)
 * through debouncing listeners. One of those, linear_left_back, is both a field and a click
 * target, so it is found once and then cast. unbind() nulls the target first, so any later call
 * throws, then clears the fields and detaches both listeners.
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

/**
 * Binds the views of UserHelpActivity and routes its clickable views to onViewClicked;
 * unbind() may run only once.
 */
public class UserHelpActivity_ViewBinding implements Unbinder {
    private UserHelpActivity target;

    /**
     * Kept so unbind() can detach the listeners; btn_web_reload has no field in the activity.
     */
    private View viewLinearLeftBack;
    private View viewBtnWebReload;

    @UiThread
    public UserHelpActivity_ViewBinding(final UserHelpActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so the error thrown for a missing
        // view mentions both uses.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
        // castView throws IllegalStateException if this view is not a LinearLayout, so this single
        // lookup serves both the field and the listener.
        target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
        viewLinearLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        // The field mWebView is filled from the id web_show_message; the quoted description names
        // the field, not the id.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_show_message, "field 'mWebView'", ProgressBarWebView.class);
        target.linear_load_h5_error = Utils.findRequiredViewAsType(source, R.id.linear_load_h5_error, "field 'linear_load_h5_error'", LinearLayout.class);
        target.tv_net_error_debug = Utils.findRequiredViewAsType(source, R.id.tv_net_error_debug, "field 'tv_net_error_debug'", TextView.class);
        // This view is used only for its click, so it is found without a type check.
        view = Utils.findRequiredView(source, R.id.btn_web_reload, "method 'onViewClicked'");
        viewBtnWebReload = view;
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
        UserHelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are null from here on, including linear_left_back, whose listener
        // is detached below.
        target.linear_left_back = null;
        target.tv_top_title = null;
        target.layout_title_setting = null;
        target.mWebView = null;
        target.linear_load_h5_error = null;
        target.tv_net_error_debug = null;

        // Detaching the listeners releases their hold on the activity.
        viewLinearLeftBack.setOnClickListener(null);
        viewLinearLeftBack = null;
        viewBtnWebReload.setOnClickListener(null);
        viewBtnWebReload = null;
    }
}
