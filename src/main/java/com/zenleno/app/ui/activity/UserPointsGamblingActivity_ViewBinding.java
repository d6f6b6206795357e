/*
 * Connects the activity's fields to views in its layout and routes clicks on the back view to
 * onViewClicked through a debouncing listener. The back view fills both the linear_left_back field
 * and the click binding. unbind clears the fields and that listener, and it throws if it is called
 * a second time.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserPointsGamblingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value here means the bindings have
     * already been released.
     */
    private UserPointsGamblingActivity target;

    /**
     * Same view as target.linear_left_back, kept so unbind can remove its listener after it has
     * cleared the field.
     */
    private View viewLeftBack;

    @UiThread
    public UserPointsGamblingActivity_ViewBinding(final UserPointsGamblingActivity target, View source) {
        this.target = target;

        View view;
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        // The view is found once and then used twice: it is cast into the field and it also gets
        // the click listener.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
        // castView throws if the view with this id is not a LinearLayout.
        target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
        viewLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_user_points_gambling, "field 'recyclerView'", RecyclerView.class);
        // The field type is SmartRefreshLayout, so the layout must contain that concrete class at
        // this id.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserPointsGamblingActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_title_setting = null;
        target.linear_left_back = null;
        target.tv_top_title = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Removing the listener drops the listener's reference to target, so the view no longer
        // keeps the activity.
        viewLeftBack.setOnClickListener(null);
        viewLeftBack = null;
    }
}
