/*
 * Binds PddOrderActivity's title, tab, pager and find views into its fields. It also routes clicks
 * on the find icon and the back area to the activity's onViewClicked, and reverses all of this in
 * unbind. Only the two clickable views are kept here, so their listeners can be removed later.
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

public class PddOrderActivity_ViewBinding implements Unbinder {
    private PddOrderActivity target;

    private View ivPddOrderFindView;
    private View linearLeftBackView;

    @UiThread
    public PddOrderActivity_ViewBinding(PddOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or if the view is not of the given
        // type.
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.tablayout_pdd_order = Utils.findRequiredViewAsType(source, R.id.tablayout_pdd_order, "field 'tablayout_pdd_order'", TabLayout.class);
        target.viewpager2_pdd_order = Utils.findRequiredViewAsType(source, R.id.viewpager2_pdd_order, "field 'viewpager2_pdd_order'", ViewPager2.class);
        view = Utils.findRequiredView(source, R.id.iv_pdd_order_find, "field 'iv_pdd_order_find' and method 'onViewClicked'");
        target.iv_pdd_order_find = Utils.castView(view, R.id.iv_pdd_order_find, "field 'iv_pdd_order_find'", ImageView.class);
        ivPddOrderFindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back area is bound only for its click. The activity has no field for it, so the only
        // reference is linearLeftBackView.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        linearLeftBackView = view;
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
        PddOrderActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.layout_title_setting = null;
        target.tv_top_title = null;
        target.tablayout_pdd_order = null;
        target.viewpager2_pdd_order = null;
        target.iv_pdd_order_find = null;

        // Removing the listeners drops the reference they captured to the activity.
        ivPddOrderFindView.setOnClickListener(null);
        ivPddOrderFindView = null;
        linearLeftBackView.setOnClickListener(null);
        linearLeftBackView = null;
    }
}
