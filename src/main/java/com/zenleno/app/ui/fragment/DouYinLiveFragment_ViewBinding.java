/*
 * Binds DouYinLiveFragment's view fields to views under a root and routes three click targets to
 * onViewClicked through DebouncingOnClickListener. Those targets are the reload button, the
 * settings link and the to-top view. unbind clears all fields and removes all three listeners
 * once.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.customview.ParentRecyclerView;
import com.zenleno.app.customview.StoreSwipeRefreshLayout;

public class DouYinLiveFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which both uses it and marks the binding as cleared.
     */
    private DouYinLiveFragment target;

    private View viewNetErrorReload;
    private View viewGoNetSetting;
    /**
     * The to-top view has no field on the fragment, so this reference is the only way unbind can
     * reach its listener.
     */
    private View viewFloatBtnToTop;

    @UiThread
    public DouYinLiveFragment_ViewBinding(final DouYinLiveFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so the
        // layout must contain every bound view.
        target.rv_fragment_jd_base = Utils.findRequiredViewAsType(source, R.id.rv_fragment_jd_base, "field 'rv_fragment_jd_base'", ParentRecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", StoreSwipeRefreshLayout.class);
        target.rl_dy_title = Utils.findRequiredViewAsType(source, R.id.rl_dy_title, "field 'rl_dy_title'", RelativeLayout.class);
        target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
        target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "field 'btn_net_error_reload' and method 'onViewClicked'");
        target.btn_net_error_reload = Utils.castView(view, R.id.btn_net_error_reload, "field 'btn_net_error_reload'", Button.class);
        // The clickable views are kept so that unbind can detach their listeners.
        viewNetErrorReload = view;
        // Each DebouncingOnClickListener drops clicks that arrive in quick succession.
        // onViewClicked then applies ClickThrottle for two of the three targets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tv_net_error_go_net_setting' and method 'onViewClicked'");
        target.tv_net_error_go_net_setting = Utils.castView(view, R.id.tv_net_error_go_net_setting, "field 'tv_net_error_go_net_setting'", TextView.class);
        viewGoNetSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.floatTop = Utils.findRequiredViewAsType(source, R.id.relative_float_btn, "field 'floatTop'", RelativeLayout.class);
        target.grid_jd_menu_item = Utils.findRequiredViewAsType(source, R.id.grid_jd_menu_item, "field 'grid_jd_menu_item'", GridView.class);
        // This lookup binds only a click method and no field.
        view = Utils.findRequiredView(source, R.id.linear_float_btn_to_top, "method 'onViewClicked'");
        viewFloatBtnToTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DouYinLiveFragment target = this.target;
        // A second call to unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null so the fragment no longer holds views from a destroyed
        // hierarchy.
        target.rv_fragment_jd_base = null;
        target.refresh_layout = null;
        target.rl_dy_title = null;
        target.linear_net_error_reload = null;
        target.linear_loading = null;
        target.btn_net_error_reload = null;
        target.tv_net_error_go_net_setting = null;
        target.floatTop = null;
        target.grid_jd_menu_item = null;

        // The anonymous listeners capture the fragment, so each one is removed to drop that
        // reference from its view.
        viewNetErrorReload.setOnClickListener(null);
        viewNetErrorReload = null;
        viewGoNetSetting.setOnClickListener(null);
        viewGoNetSetting = null;
        viewFloatBtnToTop.setOnClickListener(null);
        viewFloatBtnToTop = null;
    }
}
