/*
 * Connects UserEarningsHistoryActivity to its layout. The constructor fills the title bar, tab bar
 * and pager fields and routes the back button's clicks to onViewClicked(View) through a debouncing
 * listener. unbind() nulls the target first, so any later call throws, and then clears the fields
 * and the listener.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenleno.app.R;

/**
 * Binds the views of UserEarningsHistoryActivity and routes its clickable views to onViewClicked;
 * unbind() may run only once.
 */
public class UserEarningsHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); its null value is the marker checked there.
     */
    private UserEarningsHistoryActivity target;

    private View viewLinearLeftBack;

    @UiThread
    public UserEarningsHistoryActivity_ViewBinding(final UserEarningsHistoryActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of the wrong class, throws IllegalStateException naming the
        // quoted field.
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.tablayout_earnings_history = Utils.findRequiredViewAsType(source, R.id.tablayout_earnings_history, "field 'tablayout_earnings_history'", TabLayout.class);
        target.viewpager2_earnings_history = Utils.findRequiredViewAsType(source, R.id.viewpager2_earnings_history, "field 'viewpager2_earnings_history'", ViewPager2.class);
        // The activity keeps no field for the back button, so this reference is what lets unbind()
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        viewLinearLeftBack = view;
        // A second click arriving before a re-enable posted to the main thread has run is ignored,
        // so finish() runs once per burst of taps.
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
        UserEarningsHistoryActivity target = this.target;
        // A repeated unbind() throws here before touching anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These activity fields are null from now on and must not be read.
        target.layout_title_setting = null;
        target.tv_top_title = null;
        target.tablayout_earnings_history = null;
        target.viewpager2_earnings_history = null;

        // Detaching the listeners releases their hold on the activity.
        viewLinearLeftBack.setOnClickListener(null);
        viewLinearLeftBack = null;
    }
}
