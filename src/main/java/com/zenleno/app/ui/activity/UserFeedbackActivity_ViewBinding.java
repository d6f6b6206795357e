/*
 * Wires UserFeedbackActivity's seven annotated view fields to views found in the source hierarchy.
 * The back and commit views each get a debouncing click listener that forwards to the activity's
 * onViewClicked. unbind reverses all of this: it nulls the fields, detaches both listeners and
 * refuses to run twice. The debouncing here is separate from the activity's own ClickThrottle
 * check on commit.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.widget.CleanableEditText;

public class UserFeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and doubles as the marker that the bindings are already released.
     */
    private UserFeedbackActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View linearLeftBackView;
    private View btnFeedbackCommitView;

    @UiThread
    public UserFeedbackActivity_ViewBinding(final UserFeedbackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.layout_feedback_title = Utils.findRequiredViewAsType(source, R.id.layout_feedback_title, "field 'layout_feedback_title'", LinearLayout.class);
        // One lookup serves both the field and the click listener; the description mentions both
        // so a failure names each use.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
        target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
        linearLeftBackView = view;
        // Clicks are debounced before they reach onViewClicked, so a rapid double tap forwards at
        // most one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.tv_title_feedback = Utils.findRequiredViewAsType(source, R.id.tv_title_feedback, "field 'tv_title_feedback'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_feedback_commit, "field 'btn_feedback_commit' and method 'onViewClicked'");
        target.btn_feedback_commit = Utils.castView(view, R.id.btn_feedback_commit, "field 'btn_feedback_commit'", Button.class);
        btnFeedbackCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edt_feedback_email = Utils.findRequiredViewAsType(source, R.id.edt_feedback_email, "field 'edt_feedback_email'", CleanableEditText.class);
        target.edt_feedback_detail = Utils.findRequiredViewAsType(source, R.id.edt_feedback_detail, "field 'edt_feedback_detail'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserFeedbackActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_feedback_title = null;
        target.linear_left_back = null;
        target.tv_top_title = null;
        target.tv_title_feedback = null;
        target.btn_feedback_commit = null;
        target.edt_feedback_email = null;
        target.edt_feedback_detail = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views
        // stop referring to the activity.
        linearLeftBackView.setOnClickListener(null);
        linearLeftBackView = null;
        btnFeedbackCommitView.setOnClickListener(null);
        btnFeedbackCommitView = null;
    }
}
