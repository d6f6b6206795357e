/*
 * Connects UserEleMeActivity to its layout. The constructor fills the title bar, tab bar and pager
 * fields and routes back-button clicks to onViewClicked(View) through a debouncing listener.
 * unbind() marks itself done by nulling the target, then clears the fields and detaches the
 * listener.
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
 * Binds the views of UserEleMeActivity and routes its clickable views to onViewClicked;
 * unbind() may run only once.
 */
public class UserEleMeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between the constructor and unbind().
     */
    private UserEleMeActivity target;

    private View viewLinearLeftBack;

    @UiThread
    public UserEleMeActivity_ViewBinding(final UserEleMeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the quoted field when the id is absent
        // or the view has another class.
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.tablayout_take_out_ele = Utils.findRequiredViewAsType(source, R.id.tablayout_take_out_ele, "field 'tablayout_take_out_ele'", TabLayout.class);
        target.viewpager2_take_out_ele = Utils.findRequiredViewAsType(source, R.id.viewpager2_take_out_ele, "field 'viewpager2_take_out_ele'", ViewPager2.class);
        // The back button has no field in the activity, so this reference is what lets unbind()
        // reach it again.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        viewLinearLeftBack = view;
        // Further clicks are ignored until a re-enable posted to the main thread runs, so a double
        // tap reaches onViewClicked once.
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
        UserEleMeActivity target = this.target;
        // Fails on a second call before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not use its view fields.
        target.layout_title_setting = null;
        target.tv_top_title = null;
        target.tablayout_take_out_ele = null;
        target.viewpager2_take_out_ele = null;

        // Detaching the listeners releases their hold on the activity.
        viewLinearLeftBack.setOnClickListener(null);
        viewLinearLeftBack = null;
    }
}
