/*
 * ButterKnife binder for HomeClassifyFragment. It resolves five view fields by id and routes
 * clicks on the reload button and the network-settings text to onViewClicked. The two clickable
 * views are kept in fields so unbind can remove their listeners after nulling the fragment's
 * fields.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HomeClassifyFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment. It is null after unbind, which marks the bindings as cleared.
     */
    private HomeClassifyFragment target;

    /**
     * Held only so unbind can detach its click listener.
     */
    private View btnNetErrorReload;
    private View tvGoNetSetting;

    @UiThread
    public HomeClassifyFragment_ViewBinding(final HomeClassifyFragment target, View source) {
        this.target = target;

        // RefreshLayout is an interface. The lookup casts the found view to it and throws if the
        // id is missing or the cast does not fit.
        target.refresh_layout_home_index = Utils.findRequiredViewAsType(source, R.id.refresh_layout_home_index, "field 'refresh_layout_home_index'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home_index, "field 'recyclerView'", RecyclerView.class);
        target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
        target.cf_index = Utils.findRequiredViewAsType(source, R.id.cf_index,"field 'cf_index'", ClassicsFooter.class);
        target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);

        View view;
        // Required view: a missing id throws, with the quoted method name in the error message.
        view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "method 'onViewClicked'");
        btnNetErrorReload = view;
        // DebouncingOnClickListener drops a click that follows another too closely. It runs in
        // addition to the ClickThrottle check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "method 'onViewClicked'");
        tvGoNetSetting = view;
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
        HomeClassifyFragment target = this.target;
        // Unbinding twice throws here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout_home_index = null;
        target.recyclerView = null;
        target.linear_loading = null;
        target.cf_index = null;
        target.linear_net_error_reload = null;

        // Removing the listeners breaks the click route from these views back to the fragment.
        btnNetErrorReload.setOnClickListener(null);
        btnNetErrorReload = null;
        tvGoNetSetting.setOnClickListener(null);
        tvGoNetSetting = null;
    }
}
