/*
 * Connects the activity's annotated fields and its click handler to views in the inflated layout.
 * The constructor looks up four views by id into the activity's fields. It gives four more views a
 * debouncing click listener that forwards to onViewClicked, and keeps those views so unbind can
 * detach them. unbind clears the target before anything else, so only the first call succeeds and
 * a second throws IllegalStateException.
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
import com.zenleno.app.customview.StepArcView;

public class StepCashActivity_ViewBinding implements Unbinder {
    private StepCashActivity target;

    private View viewLeftBack;
    private View viewStepAttend;
    private View viewStepCashHelp;
    private View viewStepsHistory;

    @UiThread
    public StepCashActivity_ViewBinding(final StepCashActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time if the id is missing from the layout or the view
        // has another type; the quoted text names the field in that error.
        target.layout_title_step_cash = Utils.findRequiredViewAsType(source, 
                R.id.layout_title_step_cash, "field 'layout_title_step_cash'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, 
                R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.sv_step = Utils.findRequiredViewAsType(source, 
                R.id.sv_step, "field 'sv_step'", StepArcView.class);
        target.tv_step_health_remind = Utils.findRequiredViewAsType(source, 
                R.id.tv_step_health_remind, "field 'tv_step_health_remind'", TextView.class);
        // This description names the click method, so a missing view reports which handler could
        // not be attached.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        viewLeftBack = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled. This is separate from the per-id ClickThrottle in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_step_attend, "method 'onViewClicked'");
        viewStepAttend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_step_cash_help, "method 'onViewClicked'");
        viewStepCashHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_steps_history, "method 'onViewClicked'");
        viewStepsHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StepCashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the view fields makes the null check in initContentView skip drawing after
        // unbind.
        target.layout_title_step_cash = null;
        target.tv_top_title = null;
        target.sv_step = null;
        target.tv_step_health_remind = null;

        // Removing the listeners stops the kept views from calling back into the released
        // activity.
        viewLeftBack.setOnClickListener(null);
        viewLeftBack = null;
        viewStepAttend.setOnClickListener(null);
        viewStepAttend = null;
        viewStepCashHelp.setOnClickListener(null);
        viewStepCashHelp = null;
        viewStepsHistory.setOnClickListener(null);
        viewStepsHistory = null;
    }
}
