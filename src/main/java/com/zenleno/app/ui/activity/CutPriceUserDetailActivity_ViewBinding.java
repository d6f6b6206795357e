/*
 * Connects the seven views in CutPriceUserDetailActivity's layout to the activity's fields and
 * sends back-button clicks to onViewClicked. The constructor fails at once if a required view is
 * missing or has the wrong type. unbind() clears the fields and the listener, and it can be called
 * only once.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

/**
 * Binds the views of CutPriceUserDetailActivity and routes its clickable views to onViewClicked;
 * unbind() may run only once.
 */
public class CutPriceUserDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). A null value means the binding has already
     * been cleared.
     */
    private CutPriceUserDetailActivity target;

    /**
     * The back view is kept so that unbind() can remove its click listener.
     */
    private View viewLinearLeftBack;

    @UiThread
    public CutPriceUserDetailActivity_ViewBinding(final CutPriceUserDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the field, if the id is absent from the
        // source view or the view has another type.
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.iv_cut_price_detail_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_cut_price_detail_goods_image, "field 'iv_cut_price_detail_goods_image'", ImageView.class);
        target.tv_cut_price_detail_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_cut_price_detail_goods_name, "field 'tv_cut_price_detail_goods_name'", TextView.class);
        target.tv_cut_price_detail_help_count = Utils.findRequiredViewAsType(source, R.id.tv_cut_price_detail_help_count, "field 'tv_cut_price_detail_help_count'", TextView.class);
        target.tv_cut_price_detail_end_time = Utils.findRequiredViewAsType(source, R.id.tv_cut_price_detail_end_time, "field 'tv_cut_price_detail_end_time'", TextView.class);
        target.rv_cut_price_help_user = Utils.findRequiredViewAsType(source, R.id.rv_cut_price_help_user, "field 'rv_cut_price_help_user'", RecyclerView.class);
        // The back view's click goes through DebouncingOnClickListener, which drops rapid repeat
        // clicks before calling onViewClicked.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        viewLinearLeftBack = view;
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
        // The target is read, checked and cleared before the fields are touched, so a repeat call
        // fails fast instead of clearing twice.
        CutPriceUserDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field releases the layout's views from the activity.
        target.layout_title_setting = null;
        target.tv_top_title = null;
        target.iv_cut_price_detail_goods_image = null;
        target.tv_cut_price_detail_goods_name = null;
        target.tv_cut_price_detail_help_count = null;
        target.tv_cut_price_detail_end_time = null;
        target.rv_cut_price_help_user = null;

        // Detaching the listeners releases their hold on the activity.
        viewLinearLeftBack.setOnClickListener(null);
        viewLinearLeftBack = null;
    }
}
