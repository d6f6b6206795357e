/*
 * Binds DouYinLiveChildFragment's view fields to the views under a given root. It also routes
 * clicks on the reload button and the settings link to onViewClicked through
 * DebouncingOnClickListener. The constructor is marked for the UI thread, and unbind reverses the
 * binding once.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.customview.ChildRecyclerView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DouYinLiveChildFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which both uses it and marks the binding as cleared.
     */
    private DouYinLiveChildFragment target;

    private View viewNetErrorReload;
    private View viewGoNetSetting;

    @UiThread
    public DouYinLiveChildFragment_ViewBinding(final DouYinLiveChildFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout must contain every one of these views.
        target.childRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_recycler, "field 'childRecyclerView'", ChildRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.cf_jd_channel = Utils.findRequiredViewAsType(source, R.id.cf_jd_channel, "field 'cf_jd_channel'", ClassicsFooter.class);
        target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
        target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "field 'btn_net_error_reload' and method 'onViewClicked'");
        target.btn_net_error_reload = Utils.castView(view, R.id.btn_net_error_reload, "field 'btn_net_error_reload'", Button.class);
        // The clickable view is kept so that unbind can remove its listener.
        viewNetErrorReload = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession.
        // onViewClicked then applies ClickThrottle on top of that.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        DouYinLiveChildFragment target = this.target;
        // A second call to unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.childRecyclerView = null;
        target.refreshLayout = null;
        target.cf_jd_channel = null;
        target.linear_net_error_reload = null;
        target.linear_loading = null;
        target.btn_net_error_reload = null;
        target.tv_net_error_go_net_setting = null;

        // The anonymous listeners capture the fragment, so they are removed here to drop that
        // reference from the views.
        viewNetErrorReload.setOnClickListener(null);
        viewNetErrorReload = null;
        viewGoNetSetting.setOnClickListener(null);
        viewGoNetSetting = null;
    }
}
