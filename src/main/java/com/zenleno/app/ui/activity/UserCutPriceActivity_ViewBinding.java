/*
 * Binds UserCutPriceActivity's views by id and sends taps on four of them to its onViewClicked.
 * The constructor finds each required view in source, stores those the activity declares as
 * fields, and keeps its own references to the clickable views. unbind clears the activity's
 * fields, detaches the four listeners and may succeed only once per binding.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class UserCutPriceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks this binding as already released.
     */
    private UserCutPriceActivity target;

    /**
     * Kept only so unbind can remove the click listener; of these, only linear_left_back is also
     * stored on the activity.
     */
    private View viewLeftBack;
    private View viewMyCutPriceOrder;
    private View viewNetErrorReload;
    private View viewGoNetSetting;

    @UiThread
    public UserCutPriceActivity_ViewBinding(final UserCutPriceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description when the id is missing from the
        // layout, so a layout that drops this view fails at bind time.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
        target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
        viewLeftBack = view;
        // Butterknife's DebouncingOnClickListener ignores further taps until its re-enable post
        // runs on the main thread; onViewClicked adds its own ClickThrottle check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layout_user_cut_price_title = Utils.findRequiredViewAsType(source, R.id.layout_user_cut_price_title, "field 'layout_user_cut_price_title'", LinearLayout.class);
        target.rv_ten_points_lucky = Utils.findRequiredViewAsType(source, R.id.rv_ten_points_lucky, "field 'rv_ten_points_lucky'", RecyclerView.class);
        target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
        target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
        // The reload, settings and order views are only clicked, never read, so they are found
        // here but not stored on the activity.
        view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "method 'onViewClicked'");
        viewNetErrorReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "method 'onViewClicked'");
        viewGoNetSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_cut_price_order, "method 'onViewClicked'");
        viewMyCutPriceOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UserCutPriceActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linear_left_back = null;
        target.layout_user_cut_price_title = null;
        target.rv_ten_points_lucky = null;
        target.linear_net_error_reload = null;
        target.linear_loading = null;

        // Removing each listener frees the anonymous class that captures target, so none of these
        // views keeps the activity reachable.
        viewLeftBack.setOnClickListener(null);
        viewLeftBack = null;
        viewNetErrorReload.setOnClickListener(null);
        viewNetErrorReload = null;
        viewGoNetSetting.setOnClickListener(null);
        viewGoNetSetting = null;
        viewMyCutPriceOrder.setOnClickListener(null);
        viewMyCutPriceOrder = null;
    }
}
