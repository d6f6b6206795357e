/*
 * Finds the mobile-binding screen's views in a source view, stores them into the activity's
 * fields, and sends clicks on three of them to the activity's onViewClicked through debouncing
 * listeners. The constructor must finish on the UI thread before the activity reads any bound
 * field. The unbind method reverses the work: it nulls the activity fields, detaches the listeners
 * and drops its own view references. A second unbind call throws.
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

/**
 * Binds the views of UserMobileBindingActivity and routes its clickable views to onViewClicked;
 * unbind() may run only once.
 */
public class UserMobileBindingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first thing in unbind, so null means the bindings are
     * already cleared.
     */
    private UserMobileBindingActivity target;

    /**
     * One field per listener so unbind can detach each one. The back and get-code views have no
     * activity field, so these are their only references here.
     */
    private View viewLinearLeftBack;
    private View viewLinearMobileGetCode;
    private View viewTvMobileBinding;

    @UiThread
    public UserMobileBindingActivity_ViewBinding(final UserMobileBindingActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception carrying the description string if the id is
        // missing or the view has another type. A layout change therefore fails at bind time
        // instead of as a null later.
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.edt_mobile_phone = Utils.findRequiredViewAsType(source, R.id.edt_mobile_phone, "field 'edt_mobile_phone'", CleanableEditText.class);
        target.edt_mobile_verification_code = Utils.findRequiredViewAsType(source, R.id.edt_mobile_verification_code, "field 'edt_mobile_verification_code'", CleanableEditText.class);
        target.tv_mobile_get_code = Utils.findRequiredViewAsType(source, R.id.tv_mobile_get_code, "field 'tv_mobile_get_code'", TextView.class);
        // Found once and used twice, cast into the activity field and given the listener, so the
        // field and the click target are the same view.
        view = Utils.findRequiredView(source, R.id.tv_mobile_binding, "field 'tv_mobile_binding' and method 'onViewClicked'");
        target.tv_mobile_binding = Utils.castView(view, R.id.tv_mobile_binding, "field 'tv_mobile_binding'", TextView.class);
        viewTvMobileBinding = view;
        // The debouncing listener ignores further clicks on any debounced view until its reset,
        // posted to the main thread, has run. A fast double tap therefore reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        viewLinearLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_mobile_get_code, "method 'onViewClicked'");
        viewLinearMobileGetCode = view;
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
        // Reading and clearing target before anything else makes a repeated unbind throw
        // IllegalStateException instead of clearing twice.
        UserMobileBindingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_title_setting = null;
        target.tv_top_title = null;
        target.edt_mobile_phone = null;
        target.edt_mobile_verification_code = null;
        target.tv_mobile_get_code = null;
        target.tv_mobile_binding = null;

        // Detaching the listeners releases their hold on the activity.
        viewLinearLeftBack.setOnClickListener(null);
        viewLinearLeftBack = null;
        viewLinearMobileGetCode.setOnClickListener(null);
        viewLinearMobileGetCode = null;
        viewTvMobileBinding.setOnClickListener(null);
        viewTvMobileBinding = null;
    }
}
