/*
 * Binds RemoveUserActivity's six view fields and sends taps on the back row and the log-off text
 * to its onViewClicked. Each lookup throws if its id is missing or the view's class does not
 * match, so the layout must supply every one with the stated type. The two clickable views are
 * stored so that unbind can detach their listeners, and unbind may run only once.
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

public class RemoveUserActivity_ViewBinding implements Unbinder {
    private RemoveUserActivity target;
    private View linearLeftBackView;
    private View logOffView;

    @UiThread
    public RemoveUserActivity_ViewBinding(final RemoveUserActivity target, View view) {
        this.target = target;
        // Must be a LinearLayout. The RelativeLayout params the activity later sets on it describe
        // how its parent places it.
        target.layout_title_setting = Utils.findRequiredViewAsType(view, R.id.layout_title_setting,
                "field 'layout_title_setting'", LinearLayout.class);
        View linearBack = Utils.findRequiredView(view, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
        target.linear_left_back = Utils.castView(linearBack, R.id.linear_left_back,
                "field 'linear_left_back'", LinearLayout.class);
        linearLeftBackView = linearBack;
        linearBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The log-off text is both a field and a click target. It is found once as a plain View,
        // kept for unbind, and then cast for the field.
        View logOffBtn = Utils.findRequiredView(view, R.id.tv_log_off, "field 'tv_log_off' and method 'onViewClicked'");
        target.tv_log_off = Utils.castView(logOffBtn, R.id.tv_log_off,
                "field 'tv_log_off'", TextView.class);
        logOffView = logOffBtn;
        logOffBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.tv_top_title = Utils.findRequiredViewAsType(view, R.id.tv_top_title,
                "field 'tv_top_title'", TextView.class);
        target.tv_title_remove_tip = Utils.findRequiredViewAsType(view, R.id.tv_title_remove_tip,
                "field 'tv_title_remove_tip'", TextView.class);
        // Throws if edt_login_pass is not a CleanableEditText, which the activity reads the
        // password from.
        target.edt_login_pass = Utils.findRequiredViewAsType(view, R.id.edt_login_pass,
                "field 'edt_login_pass'", CleanableEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoveUserActivity target = this.target;
        // The first unbind sets target to null, so calling it again throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layout_title_setting = null;
        target.linear_left_back = null;
        target.tv_log_off = null;
        target.tv_top_title = null;
        target.tv_title_remove_tip = null;
        target.edt_login_pass = null;

        // Removing the listeners stops stored views from holding the activity as the target of
        // their click handlers.
        linearLeftBackView.setOnClickListener(null);
        linearLeftBackView = null;
        logOffView.setOnClickListener(null);
        logOffView = null;
    }
}
