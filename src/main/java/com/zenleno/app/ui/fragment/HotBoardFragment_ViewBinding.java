/*
 * Connects HotBoardFragment's annotated fields and its click handler to views in an inflated
 * layout. The constructor looks up each required view by id, casts it to the field's type, and
 * attaches debouncing click listeners for reload, settings and back-to-top, all routed to
 * onViewClicked. unbind clears the fields and removes the listeners. It is meant to run once per
 * binding, and a second call throws.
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HotBoardFragment_ViewBinding implements Unbinder {
    private HotBoardFragment target;

    /**
     * These views are kept so unbind can detach the click listeners it set.
     */
    private View btnNetErrorView;
    private View tvNetErrorView;
    private View linearFloatBtnView;

    @UiThread
    public HotBoardFragment_ViewBinding(HotBoardFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is missing
        // or the view has another type. The description string is used in that error message.
        target.rv_fragment_jd_base = Utils.findRequiredViewAsType(source, R.id.rv_fragment_jd_base, "field 'rv_fragment_jd_base'", ParentRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rl_jd_title = Utils.findRequiredViewAsType(source, R.id.rl_jd_title, "field 'rl_jd_title'", RelativeLayout.class);
        target.cf_special_price = Utils.findRequiredViewAsType(source, R.id.cf_special_price, "field 'cf_special_price'", ClassicsFooter.class);
        target.ch_special_price = Utils.findRequiredViewAsType(source, R.id.ch_special_price, "field 'ch_special_price'", ClassicsHeader.class);
        target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
        target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);

        // The view is looked up and cast in separate steps because the raw view is also needed to
        // attach a listener.
        View btnReloadView = Utils.findRequiredView(source, R.id.btn_net_error_reload, "field 'btn_net_error_reload' and method 'onViewClicked'");
        target.btn_net_error_reload = Utils.castView(btnReloadView, R.id.btn_net_error_reload, "field 'btn_net_error_reload'", Button.class);

        btnNetErrorView = btnReloadView;
        // The debouncing listener filters rapid repeated clicks before passing one on to
        // onViewClicked.
        btnReloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View settingView = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tv_net_error_go_net_setting' and method 'onViewClicked'");
        target.tv_net_error_go_net_setting = Utils.castView(settingView, R.id.tv_net_error_go_net_setting, "field 'tv_net_error_go_net_setting'", TextView.class);

        tvNetErrorView = settingView;
        settingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.floatTop = Utils.findRequiredViewAsType(source, R.id.relative_float_btn, "field 'floatTop'", RelativeLayout.class);
        target.grid_jd_menu_item = Utils.findRequiredViewAsType(source, R.id.grid_jd_menu_item, "field 'grid_jd_menu_item'", GridView.class);

        // This id is bound only to the click handler; no field receives the view.
        View btFloatView = Utils.findRequiredView(source, R.id.linear_float_btn_to_top, "method 'onViewClicked'");
        linearFloatBtnView = btFloatView;
        btFloatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the null check and the clearing below work after this.target is set to
        // null.
        HotBoardFragment target = this.target;

        // A second unbind is treated as an error instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rv_fragment_jd_base = null;
        target.refreshLayout = null;
        target.rl_jd_title = null;
        target.cf_special_price = null;
        target.ch_special_price = null;
        target.linear_net_error_reload = null;
        target.linear_loading = null;
        target.btn_net_error_reload = null;
        target.tv_net_error_go_net_setting = null;
        target.floatTop = null;
        target.grid_jd_menu_item = null;

        // Removing each listener releases the anonymous class that holds a reference to the
        // fragment.
        btnNetErrorView.setOnClickListener(null);
        btnNetErrorView = null;

        tvNetErrorView.setOnClickListener(null);
        tvNetErrorView = null;

        linearFloatBtnView.setOnClickListener(null);
        linearFloatBtnView = null;
    }
}
