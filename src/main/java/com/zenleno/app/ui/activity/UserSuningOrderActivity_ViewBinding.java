/*
 * Binds UserSuningOrderActivity's four view fields from a layout root and sends debounced clicks
 * on the back row to its onViewClicked; unbind reverses this and throws if called twice. Every
 * lookup throws when its id is missing or the view has another type, so the layout must include
 * the tab layout and the pager.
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

public class UserSuningOrderActivity_ViewBinding implements Unbinder {
    private UserSuningOrderActivity target;
    /**
     * Held only so unbind can remove the click listener; the activity keeps no field for this
     * view.
     */
    private View leftBackView;

    @UiThread
    public UserSuningOrderActivity_ViewBinding(final UserSuningOrderActivity target, View source) {
        this.target = target;

        View view;
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.tablayout_suning_order = Utils.findRequiredViewAsType(source, R.id.tablayout_suning_order, "field 'tablayout_suning_order'", TabLayout.class);
        target.viewpager2_suning_order = Utils.findRequiredViewAsType(source, R.id.viewpager2_suning_order, "field 'viewpager2_suning_order'", ViewPager2.class);
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        leftBackView = view;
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
        UserSuningOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeat call fail on the check above, before it reaches
        // leftBackView.
        this.target = null;

        target.layout_title_setting = null;
        target.tv_top_title = null;
        target.tablayout_suning_order = null;
        target.viewpager2_suning_order = null;

        leftBackView.setOnClickListener(null);
        leftBackView = null;
    }
}
