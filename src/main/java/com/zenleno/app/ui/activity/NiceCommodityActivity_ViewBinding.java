/*
 * Connects NiceCommodityActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's matching field. It also gives the four clickable
 * views a debouncing listener that forwards to onViewClicked. unbind reverses this by nulling
 * every bound field and detaching the four listeners. It works only once, since a second call
 * finds target already null and throws.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NiceCommodityActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private NiceCommodityActivity target;

    /**
     * Held only so unbind can remove the click listeners; the last two of these views have no
     * field on the activity.
     */
    private View viewLeftBack;
    private View viewFloatBtnToTop;
    private View viewNetErrorReload;
    private View viewGoNetSetting;

    @UiThread
    public NiceCommodityActivity_ViewBinding(final NiceCommodityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description text
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
        target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
        viewLeftBack = view;
        // DebouncingOnClickListener suppresses clicks that come in quick succession before they
        // reach onViewClicked, which adds its own throttle for some ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.layout_nice_commodity_title = Utils.findRequiredViewAsType(source, R.id.layout_nice_commodity_title, "field 'layout_nice_commodity_title'", LinearLayout.class);
        target.ch_nice_commodity = Utils.findRequiredViewAsType(source, R.id.ch_nice_commodity, "field 'ch_nice_commodity'", ClassicsHeader.class);
        target.cf_nice_commodity = Utils.findRequiredViewAsType(source, R.id.cf_nice_commodity, "field 'cf_nice_commodity'", ClassicsFooter.class);
        target.rv_nice_commodity = Utils.findRequiredViewAsType(source, R.id.rv_nice_commodity, "field 'rv_nice_commodity'", RecyclerView.class);
        target.refresh_layout_nice_commodity = Utils.findRequiredViewAsType(source, R.id.refresh_layout_nice_commodity, "field 'refresh_layout_nice_commodity'", SmartRefreshLayout.class);
        target.relative_float_btn = Utils.findRequiredViewAsType(source, R.id.relative_float_btn, "field 'relative_float_btn'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linear_float_btn_to_top' and method 'onViewClicked'");
        target.linear_float_btn_to_top = Utils.castView(view, R.id.linear_float_btn_to_top, "field 'linear_float_btn_to_top'", LinearLayout.class);
        viewFloatBtnToTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.float_btn_num = Utils.findRequiredViewAsType(source, R.id.float_btn_num, "field 'float_btn_num'", LinearLayout.class);
        target.layout_nice_commodity_base = Utils.findRequiredViewAsType(source, R.id.layout_nice_commodity_base, "field 'layout_nice_commodity_base'", CoordinatorLayout.class);
        target.fl_catagory = Utils.findRequiredViewAsType(source, R.id.fl_catagory, "field 'fl_catagory'", FlowLayout.class);
        target.linear_commodity_catagory = Utils.findRequiredViewAsType(source, R.id.linear_commodity_catagory, "field 'linear_commodity_catagory'", LinearLayout.class);
        target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
        // Bound for its click only: the activity has no field for this view, so it is kept here
        // and nowhere else.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        NiceCommodityActivity target = this.target;
        // A second unbind fails fast here instead of acting on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's view references, and the scroll listener's null
        // check depends on this.
        target.linear_left_back = null;
        target.tv_top_title = null;
        target.layout_nice_commodity_title = null;
        target.ch_nice_commodity = null;
        target.cf_nice_commodity = null;
        target.rv_nice_commodity = null;
        target.refresh_layout_nice_commodity = null;
        target.relative_float_btn = null;
        target.linear_float_btn_to_top = null;
        target.float_btn_num = null;
        target.layout_nice_commodity_base = null;
        target.fl_catagory = null;
        target.linear_commodity_catagory = null;
        target.linear_net_error_reload = null;

        // The anonymous listeners capture the activity, so detaching them stops the views from
        // keeping it reachable.
        viewLeftBack.setOnClickListener(null);
        viewLeftBack = null;
        viewFloatBtnToTop.setOnClickListener(null);
        viewFloatBtnToTop = null;
        viewNetErrorReload.setOnClickListener(null);
        viewNetErrorReload = null;
        viewGoNetSetting.setOnClickListener(null);
        viewGoNetSetting = null;
    }
}
