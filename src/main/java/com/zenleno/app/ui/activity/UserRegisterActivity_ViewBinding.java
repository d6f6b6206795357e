/*
 * Connects UserRegisterActivity's view fields to the views in an inflated layout, looking each one
 * up by resource id and checking its type. The six clickable views also get debouncing click
 * listeners that all forward to the activity's single onViewClicked(View). The constructor has to
 * finish before the activity touches these fields. unbind reverses the work exactly once: it nulls
 * the fields and detaches the listeners through separately kept view references.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.widget.CleanableEditText;

/**
 * A non-null target means the binding is live. unbind sets it to null, so that field also records
 * that the binding has been cleared.
 */
public class UserRegisterActivity_ViewBinding implements Unbinder {
    private UserRegisterActivity target;

    /**
     * These references are kept apart from the activity's fields because unbind nulls those fields
     * first and still needs these views to detach their listeners.
     */
    private View viewLinearLeftBack;
    private View viewLinkToLogin;

    private View viewRegisterCommit;
    private View viewPassVisible;
    private View viewGetCode;
    private View viewLinkToAgreement;

    @UiThread
    public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is not present under source. The description string
        // names the field and the method so the failure message says what was expected.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
        // castView checks that the found view really is a LinearLayout before assigning it. A
        // layout that uses another class for this id fails here rather than at the first click.
        target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
        viewLinearLeftBack = view;
        // DebouncingOnClickListener drops further taps until the main thread re-enables it, so a
        // quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call, and no reference to
        // them is kept for unbind.
        target.layout_register_title = Utils.findRequiredViewAsType(source, R.id.layout_register_title, "field 'layout_register_title'", LinearLayout.class);
        target.linear_logo_base = Utils.findRequiredViewAsType(source, R.id.linear_logo_base, "field 'linear_logo_base'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.linear_register_link_to_login, "field 'linear_register_link_to_login' and method 'onViewClicked'");
        target.linear_register_link_to_login = Utils.castView(view, R.id.linear_register_link_to_login, "field 'linear_register_link_to_login'", LinearLayout.class);
        viewLinkToLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // All six clickable views share one onViewClicked(View) handler, so the activity must tell
        // them apart by the view's id.
        view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'btn_register_commit' and method 'onViewClicked'");
        target.btn_register_commit = Utils.castView(view, R.id.btn_register_commit, "field 'btn_register_commit'", Button.class);
        viewRegisterCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tg_register_pass_visible, "field 'tg_register_pass_visible' and method 'onViewClicked'");
        target.tg_register_pass_visible = Utils.castView(view, R.id.tg_register_pass_visible, "field 'tg_register_pass_visible'", ToggleButton.class);
        viewPassVisible = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_register_get_code, "field 'tv_register_get_code' and method 'onViewClicked'");
        target.tv_register_get_code = Utils.castView(view, R.id.tv_register_get_code, "field 'tv_register_get_code'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_register_link_to_agreement, "field 'tv_register_link_to_agreement' and method 'onViewClicked'");
        target.tv_register_link_to_agreement = Utils.castView(view, R.id.tv_register_link_to_agreement, "field 'tv_register_link_to_agreement'", TextView.class);
        viewLinkToAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The four input fields must be CleanableEditText in the layout, or the type check fails
        // during construction.
        target.edt_register_phone_num = Utils.findRequiredViewAsType(source, R.id.edt_register_phone_num, "field 'edt_register_phone_num'", CleanableEditText.class);
        target.edt_register_pass = Utils.findRequiredViewAsType(source, R.id.edt_register_pass, "field 'edt_register_pass'", CleanableEditText.class);
        target.edt_register_verification_code = Utils.findRequiredViewAsType(source, R.id.edt_register_verification_code, "field 'edt_register_verification_code'", CleanableEditText.class);
        target.edt_register_invite_code = Utils.findRequiredViewAsType(source, R.id.edt_register_invite_code, "field 'edt_register_invite_code'", CleanableEditText.class);

        target.tv_reg_password_error = Utils.findRequiredViewAsType(source, R.id.tv_reg_password_error, "field 'tv_reg_password_error'", TextView.class);
        target.tv_phone_error = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'tv_phone_error'", TextView.class);
    }

    /**
     * Any subclass that overrides unbind must call this version so the listeners are still
     * detached.
     */
    @CallSuper
    @Override
    public void unbind() {
        UserRegisterActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding is marked cleared before any field is touched, so a failure further down
        // still leaves it cleared.
        this.target = null;

        target.linear_left_back = null;
        target.layout_register_title = null;
        target.linear_logo_base = null;
        target.linear_register_link_to_login = null;
        target.btn_register_commit = null;
        target.tg_register_pass_visible = null;
        target.tv_register_get_code = null;
        target.tv_register_link_to_agreement = null;
        target.edt_register_phone_num = null;
        target.edt_register_pass = null;
        target.edt_register_verification_code = null;
        target.edt_register_invite_code = null;
        target.tv_reg_password_error = null;
        target.tv_phone_error = null;

        // Listeners are removed through the saved view references because the activity's fields
        // were nulled just above.
        viewLinearLeftBack.setOnClickListener(null);
        viewLinearLeftBack = null;
        viewLinkToLogin.setOnClickListener(null);
        viewLinkToLogin = null;
        viewRegisterCommit.setOnClickListener(null);
        viewRegisterCommit = null;
        viewPassVisible.setOnClickListener(null);
        viewPassVisible = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewLinkToAgreement.setOnClickListener(null);
        viewLinkToAgreement = null;

    }
}
