/*
 * Connects the six views in DouYinLiveRoomListActivity's layout, including the RefreshLayout, to
 * the activity's fields. It also sends clicks on the back, reload and network-settings views to
 * onViewClicked. The constructor fails at once if a required view is missing or has the wrong
 * type. unbind() clears the fields and detaches all three listeners, and it can be called only
 * once.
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

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenleno.app.R;

/**
 * Binds the views of DouYinLiveRoomListActivity and routes its clickable views to onViewClicked;
 * unbind() may run only once.
 */
public class DouYinLiveRoomListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). A null value marks the binding as already
     * unbound.
     */
    private DouYinLiveRoomListActivity target;

    /**
     * The three clickable views are kept so unbind() can remove their listeners.
     */
    private View viewLinearLeftBack;
    private View viewBtnNetErrorReload;
    private View viewTvNetErrorGoNetSetting;

    @UiThread
    public DouYinLiveRoomListActivity_ViewBinding(final DouYinLiveRoomListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the field, when the id is absent or the
        // view has a different type.
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.rv_douyin_live_room = Utils.findRequiredViewAsType(source, R.id.rv_douyin_live_room, "field 'rv_douyin_live_room'", RecyclerView.class);
        // The refresh layout is looked up as RefreshLayout, an interface, so the view in the
        // layout must implement it.
        target.refresh_layout_douyin_live_room = Utils.findRequiredViewAsType(source, R.id.refresh_layout_douyin_live_room, "field 'refresh_layout_douyin_live_room'", RefreshLayout.class);
        target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
        target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
        // All three views share one onViewClicked, which switches on the view id.
        // DebouncingOnClickListener drops quick repeat clicks.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        viewLinearLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "method 'onViewClicked'");
        viewBtnNetErrorReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "method 'onViewClicked'");
        viewTvNetErrorGoNetSetting = view;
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
        // The target is checked and cleared first, so a second call throws before any view is
        // touched.
        DouYinLiveRoomListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding onto views of a layout that is being
        // torn down.
        target.layout_title_setting = null;
        target.tv_top_title = null;
        target.rv_douyin_live_room = null;
        target.refresh_layout_douyin_live_room = null;
        target.linear_net_error_reload = null;
        target.linear_loading = null;

        // Detaching the listeners releases their hold on the activity.
        viewLinearLeftBack.setOnClickListener(null);
        viewLinearLeftBack = null;
        viewBtnNetErrorReload.setOnClickListener(null);
        viewBtnNetErrorReload = null;
        viewTvNetErrorGoNetSetting.setOnClickListener(null);
        viewTvNetErrorGoNetSetting = null;
    }
}
