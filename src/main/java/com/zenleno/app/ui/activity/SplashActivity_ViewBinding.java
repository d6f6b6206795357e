/*
 * ButterKnife binding for SplashActivity. It binds the progress view and the skip area and routes
 * skip taps to onViewClicked through a DebouncingOnClickListener. unbind nulls both fields and
 * detaches the listener, and throws if called a second time.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.customview.TasksCompletedView;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Kept so unbind can remove the skip listener.
     */
    private View skipView;

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.mTasksView = Utils.findRequiredViewAsType(source, R.id.mTasksView, "field 'mTasksView'", TasksCompletedView.class);
        view = Utils.findRequiredView(source, R.id.lvSkip, "field 'lvSkip' and method 'onViewClicked'");
        target.lvSkip = Utils.castView(view, R.id.lvSkip, "field 'lvSkip'", LinearLayout.class);
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument, so the clicked view p0 is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTasksView = null;
        target.lvSkip = null;

        skipView.setOnClickListener(null);
        skipView = null;
    }
}
