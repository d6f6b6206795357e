/*
 * Binds UserSettingActivity's title views and logout row, and sends clicks on five rows to its
 * onViewClicked through debouncing listeners. Only the logout row is both an activity field and a
 * click target. Back, account security, personal info and about us are click-only and held only by
 * this binder. The constructor must complete on the UI thread before initListeners sets the logout
 * row's visibility, and unbind may run once.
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

/**
 * Binds the views of UserSettingActivity and routes its clickable views to onViewClicked;
 * unbind() may run only once.
 */
public class UserSettingActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; a second call throws on it.
     */
    private UserSettingActivity target;

    private View viewLinearLeftBack;
    private View viewLinearSettingAccountSafe;
    private View viewLinearSettingUserInfo;
    private View viewLinearSettingAboutUs;
    private View viewLinearSettingLogout;

    @UiThread
    public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
        this.target = target;

        View view;
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        // One lookup feeds both the field and the listener. castView throws with the field
        // description if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.linear_setting_logout, "field 'linear_setting_logout' and method 'onViewClicked'");
        target.linear_setting_logout = Utils.castView(view, R.id.linear_setting_logout, "field 'linear_setting_logout'", LinearLayout.class);
        viewLinearSettingLogout = view;
        // The listener keeps a direct reference to the final target, independent of this.target,
        // which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Click-only rows, stored here only so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        viewLinearLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_setting_account_safe, "method 'onViewClicked'");
        viewLinearSettingAccountSafe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_setting_user_info, "method 'onViewClicked'");
        viewLinearSettingUserInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_setting_about_us, "method 'onViewClicked'");
        viewLinearSettingAboutUs = view;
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
        UserSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only three activity fields exist to clear. The four click-only rows are released by the
        // listener removal below.
        target.layout_title_setting = null;
        target.tv_top_title = null;
        target.linear_setting_logout = null;

        // Detaching the listeners releases their hold on the activity.
        viewLinearLeftBack.setOnClickListener(null);
        viewLinearLeftBack = null;
        viewLinearSettingAccountSafe.setOnClickListener(null);
        viewLinearSettingAccountSafe = null;
        viewLinearSettingUserInfo.setOnClickListener(null);
        viewLinearSettingUserInfo = null;
        viewLinearSettingAboutUs.setOnClickListener(null);
        viewLinearSettingAboutUs = null;
        viewLinearSettingLogout.setOnClickListener(null);
        viewLinearSettingLogout = null;
    }
}
