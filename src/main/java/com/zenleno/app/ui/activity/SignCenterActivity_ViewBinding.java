/*
 * ButterKnife binding for SignCenterActivity. The constructor fills eight view fields from source
 * and attaches a DebouncingOnClickListener that forwards to onViewClicked on five views: the four
 * task buttons and the back button. Each clicked view is also saved in its own field, so unbind
 * can detach its listener after nulling the activity fields. Unbinding twice throws because target
 * is cleared on the first call.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class SignCenterActivity_ViewBinding implements Unbinder {
    private SignCenterActivity target;

    /**
     * These holders keep the clicked views only so unbind can remove their listeners. The back
     * button has no activity field, so this is its only reference.
     */
    private View leftBackView;

    private View signInView;

    private View playView;

    private View getCouponView;

    private View takeOutRedPacketView;

    @UiThread
    public SignCenterActivity_ViewBinding(final SignCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view cannot be cast to the
        // given class.
        target.layout_title_sign_center = Utils.findRequiredViewAsType(source, R.id.layout_title_sign_center, "field 'layout_title_sign_center'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        // A view that is both a field and a click target is found once, cast into the field, saved
        // for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_sign_task_sign_in, "field 'tv_sign_task_sign_in' and method 'onViewClicked'");
        target.tv_sign_task_sign_in = Utils.castView(view, R.id.tv_sign_task_sign_in, "field 'tv_sign_task_sign_in'", TextView.class);
        signInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_task_play, "field 'tv_sign_task_play' and method 'onViewClicked'");
        target.tv_sign_task_play = Utils.castView(view, R.id.tv_sign_task_play, "field 'tv_sign_task_play'", TextView.class);
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicks here reach onViewClicked, whose case for this id only breaks.
        view = Utils.findRequiredView(source, R.id.tv_sign_task_get_coupon, "field 'tv_sign_task_get_coupon' and method 'onViewClicked'");
        target.tv_sign_task_get_coupon = Utils.castView(view, R.id.tv_sign_task_get_coupon, "field 'tv_sign_task_get_coupon'", TextView.class);
        getCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_task_get_take_out_redpacket, "field 'tv_sign_task_get_take_out_redpacket' and method 'onViewClicked'");
        target.tv_sign_task_get_take_out_redpacket = Utils.castView(view, R.id.tv_sign_task_get_take_out_redpacket, "field 'tv_sign_task_get_take_out_redpacket'", TextView.class);
        takeOutRedPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_sign_center_module_points_info_num = Utils.findRequiredViewAsType(source, R.id.tv_sign_center_module_points_info_num, "field 'tv_sign_center_module_points_info_num'", TextView.class);
        target.tv_sign_center_module_points_total_info_num = Utils.findRequiredViewAsType(source, R.id.tv_sign_center_module_points_total_info_num, "field 'tv_sign_center_module_points_total_info_num'", TextView.class);
        // The back button is bound for its click alone; the activity has no field for it, so the
        // description names only the method.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        leftBackView = view;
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
        SignCenterActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_title_sign_center = null;
        target.tv_top_title = null;
        target.tv_sign_task_sign_in = null;
        target.tv_sign_task_play = null;
        target.tv_sign_task_get_coupon = null;
        target.tv_sign_task_get_take_out_redpacket = null;
        target.tv_sign_center_module_points_info_num = null;
        target.tv_sign_center_module_points_total_info_num = null;

        // Listeners are removed after the fields are nulled, using the views saved in the
        // constructor.
        signInView.setOnClickListener(null);
        signInView = null;
        playView.setOnClickListener(null);
        playView = null;
        getCouponView.setOnClickListener(null);
        getCouponView = null;
        takeOutRedPacketView.setOnClickListener(null);
        takeOutRedPacketView = null;
        leftBackView.setOnClickListener(null);
        leftBackView = null;
    }
}
