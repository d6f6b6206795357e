/*
 * Connects UserAboutUsActivity to its layout. The constructor looks up each view in source, stores
 * four of them in the activity's fields, and gives five clickable views a listener that forwards
 * to target.onViewClicked. The clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners after clearing the activity's fields.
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
 * Binds the views of UserAboutUsActivity and routes its clickable views to onViewClicked;
 * unbind() may run only once.
 */
public class UserAboutUsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It becomes null after unbind, which is how a second unbind is detected.
     */
    private UserAboutUsActivity target;

    /**
     * Views whose click listeners this binding set, kept so that unbind can remove those
     * listeners.
     */
    private View viewLinearLeftBack;
    private View viewLinearAboutUsPrivacy;
    private View viewLinearAboutUsProtocol;
    private View viewLinearAboutUsThirdSdk;
    private View viewLinearDebug;

    @UiThread
    public UserAboutUsActivity_ViewBinding(final UserAboutUsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source. The text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
        target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
        viewLinearLeftBack = view;
        // The listener is debounced, so rapid repeated clicks are filtered out before
        // onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two views are looked up and cast in one step and get no listener.
        target.tv_app_version = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tv_app_version'", TextView.class);
        target.layout_personal_about_title = Utils.findRequiredViewAsType(source, R.id.layout_personal_about_title, "field 'layout_personal_about_title'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.linear_debug, "field 'linear_debug' and method 'onViewClicked'");
        target.linear_debug = Utils.castView(view, R.id.linear_debug, "field 'linear_debug'", LinearLayout.class);
        viewLinearDebug = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The privacy, protocol and third-party SDK rows have no field on the activity. They are
        // only clickable, so only this binding keeps a reference to them, for unbind.
        view = Utils.findRequiredView(source, R.id.linear_about_us_privacy, "method 'onViewClicked'");
        viewLinearAboutUsPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_about_us_protocol, "method 'onViewClicked'");
        viewLinearAboutUsProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_about_us_third_sdk, "method 'onViewClicked'");
        viewLinearAboutUsThirdSdk = view;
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
        UserAboutUsActivity target = this.target;
        // The target is cleared before anything else, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are set to null so that it no longer points at the layout
        // after unbinding.
        target.linear_left_back = null;
        target.tv_app_version = null;
        target.layout_personal_about_title = null;
        target.linear_debug = null;

        // Detaching the listeners releases their hold on the activity.
        viewLinearLeftBack.setOnClickListener(null);
        viewLinearLeftBack = null;
        viewLinearAboutUsPrivacy.setOnClickListener(null);
        viewLinearAboutUsPrivacy = null;
        viewLinearAboutUsProtocol.setOnClickListener(null);
        viewLinearAboutUsProtocol = null;
        viewLinearAboutUsThirdSdk.setOnClickListener(null);
        viewLinearAboutUsThirdSdk = null;
        viewLinearDebug.setOnClickListener(null);
        viewLinearDebug = null;
    }
}
