/*
 * Connects the views in CutPriceActivity's layout to the activity's fields and sends the clicks of
 * four views to the activity's single onViewClicked method. The constructor runs once against the
 * inflated source view, and it fails at once if any required view is missing or has the wrong
 * type. unbind() reverses that work by clearing the fields and detaching every listener. After
 * unbind(), the binding is spent.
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

/**
 * Binds the views of CutPriceActivity and routes its clickable views to onViewClicked;
 * unbind() may run only once.
 */
public class CutPriceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). A null value marks the binding as already
     * unbound.
     */
    private CutPriceActivity target;

    /**
     * Each clickable view is kept here so that unbind() can remove its listener later.
     */
    private View viewLinearLeftBack;
    private View viewBtnNetErrorReload;
    private View viewTvNetErrorGoNetSetting;
    private View viewTvMyCutPrice;

    @UiThread
    public CutPriceActivity_ViewBinding(final CutPriceActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's Utils throws IllegalStateException, naming the field in the quoted text,
        // when the id is absent or the view is not of the given class.
        target.layout_cut_price_title = Utils.findRequiredViewAsType(source, R.id.layout_cut_price_title, "field 'layout_cut_price_title'", LinearLayout.class);
        target.rv_cut_price_goods = Utils.findRequiredViewAsType(source, R.id.rv_cut_price_goods, "field 'rv_cut_price_goods'", RecyclerView.class);
        target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
        target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
        // All four clickable views call the same onViewClicked, which must tell them apart by view
        // id. DebouncingOnClickListener drops clicks that repeat in quick succession.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        viewLinearLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "method 'onViewClicked'");
        viewBtnNetErrorReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "method 'onViewClicked'");
        viewTvNetErrorGoNetSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_cut_price, "method 'onViewClicked'");
        viewTvMyCutPrice = view;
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
        // The target is copied to a local, checked and cleared before anything else, so a second
        // call throws without touching the views.
        CutPriceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer points at views from a layout that is
        // going away.
        target.layout_cut_price_title = null;
        target.rv_cut_price_goods = null;
        target.linear_net_error_reload = null;
        target.linear_loading = null;

        // Detaching the listeners releases their hold on the activity.
        viewLinearLeftBack.setOnClickListener(null);
        viewLinearLeftBack = null;
        viewBtnNetErrorReload.setOnClickListener(null);
        viewBtnNetErrorReload = null;
        viewTvNetErrorGoNetSetting.setOnClickListener(null);
        viewTvNetErrorGoNetSetting = null;
        viewTvMyCutPrice.setOnClickListener(null);
        viewTvMyCutPrice = null;
    }
}
