/*
 * Binds the account-security screen's title, its three remind text views and its clickable rows
 * into UserSettingAccountSafeActivity. Clicks on six views go to the activity's onViewClicked
 * through debouncing listeners. Five clickable views are both an activity field and a listener
 * target, while the tb-auth row is click-only and held only here. The constructor must finish on
 * the UI thread before the activity uses any field. unbind may run once; it clears the target,
 * nulls ten activity fields and detaches all six listeners.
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
 * Binds the views of UserSettingAccountSafeActivity and routes its clickable views to onViewClicked;
 * unbind() may run only once.
 */
public class UserSettingAccountSafeActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so null means the bindings are gone.
     */
    private UserSettingAccountSafeActivity target;

    /**
     * One field per listener, whether or not the activity also has a field for that view, so
     * unbind can detach every listener it attached.
     */
    private View viewLinearLeftBack;
    private View viewLinearAccountSafeAlipay;
    private View viewLinearAccountMobileBind;
    private View viewLinearSettingLogoutAccount;
    private View viewLinearSettingEdtPass;
    private View viewLinearAccountSafeTbAuth;

    @UiThread
    public UserSettingAccountSafeActivity_ViewBinding(final UserSettingAccountSafeActivity target, View source) {
        this.target = target;

        View view;
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        // Looked up once, then castView checks the view is a LinearLayout before storing it. The
        // same view then gets the listener, so the field and the click target cannot diverge.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
        target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
        viewLinearLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        // These remind views are display-only: they are bound into fields but given no listener.
        target.tv_account_safe_tb_auth_remind = Utils.findRequiredViewAsType(source, R.id.tv_account_safe_tb_auth_remind, "field 'tv_account_safe_tb_auth_remind'", TextView.class);
        target.tv_account_safe_alipay_remind = Utils.findRequiredViewAsType(source, R.id.tv_account_safe_alipay_remind, "field 'tv_account_safe_alipay_remind'", TextView.class);
        target.tv_account_safe_mobile_bind_remind = Utils.findRequiredViewAsType(source, R.id.tv_account_safe_mobile_bind_remind, "field 'tv_account_safe_mobile_bind_remind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_account_safe_alipay, "field 'linear_account_safe_alipay' and method 'onViewClicked'");
        target.linear_account_safe_alipay = Utils.castView(view, R.id.linear_account_safe_alipay, "field 'linear_account_safe_alipay'", LinearLayout.class);
        viewLinearAccountSafeAlipay = view;
        // All six listeners call the same onViewClicked, which has to branch on the view id.
        // Debouncing drops a click that arrives before the previous click's reset has run on the
        // main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_account_mobile_bind, "field 'linear_account_mobile_bind' and method 'onViewClicked'");
        target.linear_account_mobile_bind = Utils.castView(view, R.id.linear_account_mobile_bind, "field 'linear_account_mobile_bind'", LinearLayout.class);
        viewLinearAccountMobileBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_setting_edt_pass, "field 'linear_setting_edt_pass' and method 'onViewClicked'");
        target.linear_setting_edt_pass = Utils.castView(view, R.id.linear_setting_edt_pass, "field 'linear_setting_edt_pass'", LinearLayout.class);
        viewLinearSettingEdtPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_setting_logout_account, "field 'linear_setting_logout_account' and method 'onViewClicked'");
        target.linear_setting_logout_account = Utils.castView(view, R.id.linear_setting_logout_account, "field 'linear_setting_logout_account'", LinearLayout.class);
        viewLinearSettingLogoutAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Click-only: the activity has no field for this row, so viewLinearAccountSafeTbAuth is
        // its only holder.
        view = Utils.findRequiredView(source, R.id.linear_account_safe_tb_auth, "method 'onViewClicked'");
        viewLinearAccountSafeTbAuth = view;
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
        // Reading and clearing target first makes a repeated unbind throw IllegalStateException
        // before anything else is touched.
        UserSettingAccountSafeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the ten views bound to fields above are nulled here. The tb-auth row never had an
        // activity field and is released only by the listener removal below.
        target.layout_title_setting = null;
        target.linear_left_back = null;
        target.tv_top_title = null;
        target.tv_account_safe_tb_auth_remind = null;
        target.tv_account_safe_alipay_remind = null;
        target.tv_account_safe_mobile_bind_remind = null;
        target.linear_account_safe_alipay = null;
        target.linear_account_mobile_bind = null;
        target.linear_setting_edt_pass = null;
        target.linear_setting_logout_account = null;

        // Detaching the listeners releases their hold on the activity.
        viewLinearLeftBack.setOnClickListener(null);
        viewLinearLeftBack = null;
        viewLinearAccountSafeAlipay.setOnClickListener(null);
        viewLinearAccountSafeAlipay = null;
        viewLinearAccountMobileBind.setOnClickListener(null);
        viewLinearAccountMobileBind = null;
        viewLinearSettingLogoutAccount.setOnClickListener(null);
        viewLinearSettingLogoutAccount = null;
        viewLinearSettingEdtPass.setOnClickListener(null);
        viewLinearSettingEdtPass = null;
        viewLinearAccountSafeTbAuth.setOnClickListener(null);
        viewLinearAccountSafeTbAuth = null;
    }
}
