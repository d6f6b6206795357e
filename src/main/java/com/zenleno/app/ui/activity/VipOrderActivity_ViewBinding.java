/*
 * Binds the order activity's five view fields and two click handlers. Four display views are
 * looked up by id and cast into fields. The search icon is also cast into a field and given a
 * debounced listener. The back view gets only a listener and is kept in a private field so the
 * listener can be removed later. unbind clears the activity fields, detaches both listeners and
 * marks the binding as spent, so a second call throws.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenleno.app.R;

/**
 * @description:唯品会订单
 */
public class VipOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what a repeat call detects.
     */
    private VipOrderActivity target;

    private View linearLeftBackView;
    private View ivVipOrderFindView;

    /**
     * Must run on the UI thread. It throws if any of the six ids is missing from source or a view
     * has an unexpected class.
     */
    @UiThread
    public VipOrderActivity_ViewBinding(final VipOrderActivity target, View source) {
        this.target = target;

        View view;
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.tablayout_vip_order = Utils.findRequiredViewAsType(source, R.id.tablayout_vip_order, "field 'tablayout_vip_order'", TabLayout.class);
        target.viewpager2_vip_order = Utils.findRequiredViewAsType(source, R.id.viewpager2_vip_order, "field 'viewpager2_vip_order'", ViewPager2.class);
        view = Utils.findRequiredView(source, R.id.iv_vip_order_find, "field 'iv_vip_order_find' and method 'onViewClicked'");
        target.iv_vip_order_find = Utils.castView(view, R.id.iv_vip_order_find, "field 'iv_vip_order_find'", ImageView.class);
        ivVipOrderFindView = view;
        // The click goes through ButterKnife's debouncing listener and reaches onViewClicked with
        // the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The activity has no field for the back view, so the lookup text names only the method.
        // This private reference is the only handle unbind has for detaching its listener.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        linearLeftBackView = view;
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
        // The target is nulled before clearing, so a second unbind throws IllegalStateException
        // instead of touching view references that were already dropped.
        VipOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_title_setting = null;
        target.tv_top_title = null;
        target.tablayout_vip_order = null;
        target.viewpager2_vip_order = null;
        target.iv_vip_order_find = null;

        ivVipOrderFindView.setOnClickListener(null);
        ivVipOrderFindView = null;
        linearLeftBackView.setOnClickListener(null);
        linearLeftBackView = null;
    }
}
