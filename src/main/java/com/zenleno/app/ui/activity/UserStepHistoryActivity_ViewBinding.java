/*
 * Binds UserStepHistoryActivity's seven view fields from a layout root and attaches debounced
 * click listeners to three views: the back row, the reload button and the go-to-settings text. All
 * three forward to the single onViewClicked, which tells them apart by id. The three click views
 * are held only here, not on the activity, so that unbind can detach their listeners. unbind nulls
 * the fields, drops the listeners and throws if called a second time.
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

public class UserStepHistoryActivity_ViewBinding implements Unbinder {
    private UserStepHistoryActivity target;
    private View leftBackView;
    private View reloadButtonView;
    private View goNetSettingView;

    @UiThread
    public UserStepHistoryActivity_ViewBinding(final UserStepHistoryActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or the view is not of the given type, so the
        // layout must contain all seven views.
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        target.rv_user_steps = Utils.findRequiredViewAsType(source, R.id.rv_user_steps, "field 'rv_user_steps'", RecyclerView.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        // RefreshLayout is an interface, so the view at this id must implement it; the type check
        // happens here, at bind time.
        target.refresh_layout_step_history = Utils.findRequiredViewAsType(source, R.id.refresh_layout_step_history, "field 'refresh_layout_step_history'", RefreshLayout.class);
        target.cf_step_history = Utils.findRequiredViewAsType(source, R.id.cf_step_history, "field 'cf_step_history'", ClassicsFooter.class);
        target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
        target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
        // The description names only the method because no field receives this view.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        leftBackView = view;
        // Debouncing ignores a tap that arrives too soon after another, on top of the
        // ClickThrottle check the activity applies to two of these ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "method 'onViewClicked'");
        reloadButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "method 'onViewClicked'");
        goNetSettingView = view;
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
        UserStepHistoryActivity target = this.target;
        // Clearing target first makes any later unbind fail here, before it could touch the
        // already nulled view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_title_setting = null;
        target.rv_user_steps = null;
        target.tv_top_title = null;
        target.refresh_layout_step_history = null;
        target.cf_step_history = null;
        target.linear_net_error_reload = null;
        target.linear_loading = null;

        leftBackView.setOnClickListener(null);
        leftBackView = null;
        reloadButtonView.setOnClickListener(null);
        reloadButtonView = null;
        goNetSettingView.setOnClickListener(null);
        goNetSettingView = null;
    }
}
