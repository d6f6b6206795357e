/*
 * Binds the PointsGamblingActivity layout: five views go into the activity's fields, and four
 * clickable views send taps to its onViewClicked. The clickable views are the back row, the reload
 * button, the go-to-settings text and the my-gambling text. The constructor throws if a required
 * id is missing or a view has the wrong class, so the layout must contain all of them. The
 * clickable views are stored here only so unbind can detach their listeners. unbind may run once;
 * a second call throws.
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

public class PointsGamblingActivity_ViewBinding implements Unbinder {
    private PointsGamblingActivity target;
    /**
     * Views whose click listeners unbind must clear; of these, only the back row is also an
     * activity field.
     */
    private View linearLeftBackView;
    private View reloadView;
    private View goNetSettingView;
    private View myGamblingView;

    @UiThread
    public PointsGamblingActivity_ViewBinding(final PointsGamblingActivity target, View view) {
        this.target = target;
        View linearBack = Utils.findRequiredView(view, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
        target.linear_left_back = Utils.castView(linearBack, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
        linearLeftBackView = linearBack;
        // The debouncing listener drops a tap that comes before the previous one has been
        // re-enabled, so onViewClicked does not run twice for a double tap.
        linearBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.layout_gambling_title = Utils.findRequiredViewAsType(view, R.id.layout_gambling_title,
                "field 'layout_gambling_title'", LinearLayout.class);
        target.rv_ten_points_lucky = Utils.findRequiredViewAsType(view, R.id.rv_ten_points_lucky,
                "field 'rv_ten_points_lucky'", RecyclerView.class);

        target.linear_net_error_reload = Utils.findRequiredViewAsType(view, R.id.linear_net_error_reload,
                "field 'linear_net_error_reload'", LinearLayout.class);
        target.linear_loading = Utils.findRequiredViewAsType(view, R.id.linear_loading,
                "field 'linear_loading'", LinearLayout.class);
        // The reload button and the two text links have no activity fields; they are looked up
        // only to attach click handlers.
        View reloadBtn = Utils.findRequiredView(view, R.id.btn_net_error_reload, "method 'onViewClicked'");
        reloadView = reloadBtn;
        reloadBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View netSettingBtn = Utils.findRequiredView(view, R.id.tv_net_error_go_net_setting, "method 'onViewClicked'");
        goNetSettingView = netSettingBtn;
        netSettingBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View myGamblingBtn = Utils.findRequiredView(view, R.id.tv_my_points_gambling, "method 'onViewClicked'");
        myGamblingView = myGamblingBtn;
        myGamblingBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PointsGamblingActivity target = this.target;
        // Set to null by the first unbind, so a repeated call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the activity's view fields so that no view can be reached through the activity
        // after unbinding.
        target.linear_left_back = null;
        target.layout_gambling_title = null;
        target.rv_ten_points_lucky = null;
        target.linear_net_error_reload = null;
        target.linear_loading = null;

        // Each stored view's listener is removed, because it holds the activity as target.
        linearLeftBackView.setOnClickListener(null);
        linearLeftBackView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
        goNetSettingView.setOnClickListener(null);
        goNetSettingView = null;
        myGamblingView.setOnClickListener(null);
        myGamblingView = null;
    }
}
