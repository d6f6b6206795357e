/*
 * Connects NewMemberFreeFragment's five view fields and its two click handlers to the views of its
 * inflated layout, and undoes this in unbind. The constructor looks each view up by id, so a
 * missing view or one of the wrong type fails at bind time. Both buttons route to onViewClicked
 * through a debouncing listener. unbind nulls the fields and removes the listeners.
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

public class NewMemberFreeFragment_ViewBinding implements Unbinder {
    private NewMemberFreeFragment target;
    /**
     * Button views are kept so unbind can remove the listeners set on them.
     */
    private View goNetSettingView;
    private View netErrorReloadView;

    @UiThread
    public NewMemberFreeFragment_ViewBinding(final NewMemberFreeFragment target, View source) {
        this.target = target;

        View view;
        target.refresh_layout_new_member_free = Utils.findRequiredViewAsType(source, R.id.refresh_layout_new_member_free, "field 'refresh_layout_new_member_free'", RefreshLayout.class);
        target.rv_new_member_free = Utils.findRequiredViewAsType(source, R.id.rv_new_member_free, "field 'rv_new_member_free'", RecyclerView.class);
        target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
        target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
        target.cf_new_member_free = Utils.findRequiredViewAsType(source, R.id.cf_new_member_free, "field 'cf_new_member_free'", ClassicsFooter.class);
        view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "method 'onViewClicked'");
        netErrorReloadView = view;
        // The debouncing listener drops rapid repeat clicks before the fragment's own
        // ClickThrottle check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "method 'onViewClicked'");
        goNetSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMemberFreeFragment target = this.target;
        // A second unbind finds target already null and throws, which is why the fragment nulls
        // its unbinder after use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout_new_member_free = null;
        target.rv_new_member_free = null;
        target.linear_loading = null;
        target.linear_net_error_reload = null;
        target.cf_new_member_free = null;

        // Removing the listeners releases the anonymous classes that reference the fragment.
        netErrorReloadView.setOnClickListener(null);
        netErrorReloadView = null;
        goNetSettingView.setOnClickListener(null);
        goNetSettingView = null;
    }
}
