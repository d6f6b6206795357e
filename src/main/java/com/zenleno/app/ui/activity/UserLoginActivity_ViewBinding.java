/*
 * Connects UserLoginActivity to its layout. The constructor fills the title, phone and password
 * fields, then for each of five clickable views stores the view and gives it a listener that calls
 * onViewClicked. The toggle and the commit button are also cast and written into the activity's
 * fields. unbind reverses all of this by nulling the fields and detaching every listener, and it
 * throws if run twice.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.widget.CleanableEditText;

/**
 * Binds the views of UserLoginActivity and routes its clickable views to onViewClicked;
 * unbind() may run only once.
 */
public class UserLoginActivity_ViewBinding implements Unbinder {
    private UserLoginActivity target;

    private View viewLinearLeftBack;
    private View viewTgLoginPassVisible;
    private View viewBtnLoginCommit;
    private View viewLinearLoginLinkToRegister;
    private View viewTvLoginForgetPass;

    /**
     * Must run on the main thread once the layout is inflated. A missing id or a view of the wrong
     * class throws, and the description text names the field.
     */
    @UiThread
    public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
        this.target = target;

        View view;
        target.layout_login_title = Utils.findRequiredViewAsType(source, R.id.layout_login_title, "field 'layout_login_title'", LinearLayout.class);
        target.edt_login_phone_num = Utils.findRequiredViewAsType(source, R.id.edt_login_phone_num, "field 'edt_login_phone_num'", CleanableEditText.class);
        target.edt_login_pass = Utils.findRequiredViewAsType(source, R.id.edt_login_pass, "field 'edt_login_pass'", CleanableEditText.class);
        // The toggle is both a field and a click target, so one lookup serves both: castView
        // checks that it is a ToggleButton, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tg_login_pass_visible, "field 'tg_login_pass_visible' and method 'onViewClicked'");
        target.tg_login_pass_visible = Utils.castView(view, R.id.tg_login_pass_visible, "field 'tg_login_pass_visible'", ToggleButton.class);
        viewTgLoginPassVisible = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The commit button is handled the same way, so the activity can read btn_login_commit and
        // also receive its clicks.
        view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'btn_login_commit' and method 'onViewClicked'");
        target.btn_login_commit = Utils.castView(view, R.id.btn_login_commit, "field 'btn_login_commit'", Button.class);
        viewBtnLoginCommit = view;
        // The debounce drops rapid repeat clicks before they reach onViewClicked, in front of the
        // ClickThrottle check that the commit case makes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining three views only take clicks, so no activity field is set for them.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        viewLinearLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_login_link_to_register, "method 'onViewClicked'");
        viewLinearLoginLinkToRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_forget_pass, "method 'onViewClicked'");
        viewTvLoginForgetPass = view;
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
        // target is nulled first, so a repeated call throws instead of acting on state that is
        // already cleared.
        UserLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields the constructor set are cleared, and they are null after unbind, so the
        // activity must not use them afterwards.
        target.layout_login_title = null;
        target.edt_login_phone_num = null;
        target.edt_login_pass = null;
        target.tg_login_pass_visible = null;
        target.btn_login_commit = null;

        // Detaching the listeners releases their hold on the activity.
        viewLinearLeftBack.setOnClickListener(null);
        viewLinearLeftBack = null;
        viewTgLoginPassVisible.setOnClickListener(null);
        viewTgLoginPassVisible = null;
        viewBtnLoginCommit.setOnClickListener(null);
        viewBtnLoginCommit = null;
        viewLinearLoginLinkToRegister.setOnClickListener(null);
        viewLinearLoginLinkToRegister = null;
        viewTvLoginForgetPass.setOnClickListener(null);
        viewTvLoginForgetPass = null;
    }
}
