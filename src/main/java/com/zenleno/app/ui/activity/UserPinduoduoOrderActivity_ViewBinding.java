/*
 * Connects the activity's bound fields and its click handler to views in the inflated layout. The
 * constructor looks up each required view by id and stores it in the target's field. It also puts
 * a debouncing click listener on the back, reload and network-settings views, and each listener
 * forwards to onViewClicked. unbind undoes both steps and can run only once, because it clears
 * target.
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UserPinduoduoOrderActivity_ViewBinding implements Unbinder {
    /**
     * Not null from construction until unbind. Its null value is what makes a second unbind throw.
     */
    private UserPinduoduoOrderActivity target;

    /**
     * These three views are kept here only so unbind can remove their listeners, since the
     * activity has no fields for them.
     */
    private View viewLeftBack;
    private View viewNetErrorReload;
    private View viewGoNetSetting;

    @UiThread
    public UserPinduoduoOrderActivity_ViewBinding(final UserPinduoduoOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The
        // description string names the field in that exception message.
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        target.refresh_layout_suning_order = Utils.findRequiredViewAsType(source, R.id.refresh_layout_suning_order, "field 'refresh_layout_suning_order'", RefreshLayout.class);
        target.rv_suning_order = Utils.findRequiredViewAsType(source, R.id.rv_suning_order, "field 'rv_suning_order'", RecyclerView.class);
        target.cf_suning_order = Utils.findRequiredViewAsType(source, R.id.cf_suning_order, "field 'cf_suning_order'", ClassicsFooter.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
        target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
        // This view is looked up only for its click listener and is not stored in any activity
        // field.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        viewLeftBack = view;
        // DebouncingOnClickListener ignores a click that follows closely after another one. Each
        // listener passes the clicked view so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "method 'onViewClicked'");
        viewNetErrorReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "method 'onViewClicked'");
        viewGoNetSetting = view;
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
        UserPinduoduoOrderActivity target = this.target;
        // Guards against a second unbind, since target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding on to views after unbinding.
        target.layout_title_setting = null;
        target.refresh_layout_suning_order = null;
        target.rv_suning_order = null;
        target.cf_suning_order = null;
        target.tv_top_title = null;
        target.linear_net_error_reload = null;
        target.linear_loading = null;

        // Removing the listeners breaks the reference from each view back to the activity, which
        // the anonymous listeners hold through target.
        viewLeftBack.setOnClickListener(null);
        viewLeftBack = null;
        viewNetErrorReload.setOnClickListener(null);
        viewNetErrorReload = null;
        viewGoNetSetting.setOnClickListener(null);
        viewGoNetSetting = null;
    }
}
