/*
 * Wires UserSignInActivity's view fields to views found under a layout root, and routes clicks on
 * the back row to the activity's onViewClicked; unbind undoes both. The constructor must run on
 * the UI thread once the layout exists, because each required lookup throws if its id is missing
 * or the view has another type. unbind may be called only once.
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
import com.sc.signview.SignView;

public class UserSignInActivity_ViewBinding implements Unbinder {
    private UserSignInActivity target;
    /**
     * Kept only so unbind can detach the click listener; the same view is also stored on the
     * activity as linear_left_back.
     */
    private View leftBackView;

    @UiThread
    public UserSignInActivity_ViewBinding(final UserSignInActivity target, View source) {
        this.target = target;

        View view;
        target.linear_sign_in = Utils.findRequiredViewAsType(source, R.id.linear_sign_in, "field 'linear_sign_in'", LinearLayout.class);
        // One lookup serves both the field and the click handler, so the description names both
        // for the error message ButterKnife builds when the view is absent.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
        target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
        leftBackView = view;
        // The debouncing listener ignores a tap that follows another too quickly, so onViewClicked
        // is not flooded by repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layout_user_sigin_title = Utils.findRequiredViewAsType(source, R.id.layout_user_sigin_title, "field 'layout_user_sigin_title'", LinearLayout.class);
        target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_main_day, "field 'tvSignDay'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_score, "field 'tvScore'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_year, "field 'tvYear'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_month, "field 'tvMonth'", TextView.class);
        target.signView = Utils.findRequiredViewAsType(source, R.id.sign_in_sv, "field 'signView'", SignView.class);
        target.btnSign = Utils.findRequiredViewAsType(source, R.id.sign_in_btn_sign, "field 'btnSign'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSignInActivity target = this.target;
        // A second unbind fails fast instead of nulling the fields and listener again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linear_sign_in = null;
        target.linear_left_back = null;
        target.layout_user_sigin_title = null;
        target.tvSignDay = null;
        target.tvScore = null;
        target.tvYear = null;
        target.tvMonth = null;
        target.signView = null;
        target.btnSign = null;

        leftBackView.setOnClickListener(null);
        leftBackView = null;
    }
}
