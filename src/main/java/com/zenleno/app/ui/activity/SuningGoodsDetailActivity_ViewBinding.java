/*
 * Connects SuningGoodsDetailActivity to its layout. It stores the detail list, the root layout,
 * the collect icon and two text views in the activity's fields. The collect, buy, share, back and
 * more views get both a field and a DebouncingOnClickListener that calls onViewClicked. Those five
 * views are also kept here, so unbind can remove their listeners after the activity fields are
 * nulled, and a missing or mistyped view fails at construction.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

/**
 * Binds the views of SuningGoodsDetailActivity and routes its clickable views to onViewClicked;
 * unbind() may run only once.
 */
public class SuningGoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null only between construction and the first unbind.
     */
    private SuningGoodsDetailActivity target;

    /**
     * Only views with a listener are kept here, since those are the only ones unbind must touch
     * again.
     */
    private View viewLinearDetailBottomCollect;
    private View viewLinearDetailBottomNewToBuy;
    private View viewLinearDetailBottomNewShare;
    private View viewRelativeTitleBack;
    private View viewRelativeTitleMore;

    @UiThread
    public SuningGoodsDetailActivity_ViewBinding(final SuningGoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // The list and the root layout are found and type-checked in one step because they have no
        // listener.
        target.recycler_commodity_detail = Utils.findRequiredViewAsType(source, R.id.recycler_commodity_detail, "field 'recycler_commodity_detail'", RecyclerView.class);
        target.layout_root2 = Utils.findRequiredViewAsType(source, R.id.layout_root2, "field 'layout_root2'", RelativeLayout.class);
        // The collect container gets both a field and a listener, while the icon inside it is
        // bound separately below with no listener.
        view = Utils.findRequiredView(source, R.id.linear_detail_bottom_collect, "field 'linear_detail_bottom_collect' and method 'onViewClicked'");
        target.linear_detail_bottom_collect = Utils.castView(view, R.id.linear_detail_bottom_collect, "field 'linear_detail_bottom_collect'", LinearLayout.class);
        viewLinearDetailBottomCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img_detail_bottom_collect = Utils.findRequiredViewAsType(source, R.id.img_detail_bottom_collect, "field 'img_detail_bottom_collect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_detail_bottom_new_to_buy, "field 'linear_detail_bottom_new_to_buy' and method 'onViewClicked'");
        target.linear_detail_bottom_new_to_buy = Utils.castView(view, R.id.linear_detail_bottom_new_to_buy, "field 'linear_detail_bottom_new_to_buy'", LinearLayout.class);
        viewLinearDetailBottomNewToBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_detail_bottom_new_share, "field 'linear_detail_bottom_new_share' and method 'onViewClicked'");
        target.linear_detail_bottom_new_share = Utils.castView(view, R.id.linear_detail_bottom_new_share, "field 'linear_detail_bottom_new_share'", LinearLayout.class);
        viewLinearDetailBottomNewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two text views are bound only as fields and never receive clicks.
        target.tv_detail_bottom_goods_price_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_goods_price_remind, "field 'tv_detail_bottom_goods_price_remind'", TextView.class);
        target.tv_detail_bottom_new_share_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_share_remind, "field 'tv_detail_bottom_new_share_remind'", TextView.class);
        // The title bar's back and more views route through the same onViewClicked as the bottom
        // bar.
        view = Utils.findRequiredView(source, R.id.relative_title_back, "field 'relative_title_back' and method 'onViewClicked'");
        target.relative_title_back = Utils.castView(view, R.id.relative_title_back, "field 'relative_title_back'", RelativeLayout.class);
        viewRelativeTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_title_more, "field 'relative_title_more' and method 'onViewClicked'");
        target.relative_title_more = Utils.castView(view, R.id.relative_title_more, "field 'relative_title_more'", RelativeLayout.class);
        viewRelativeTitleMore = view;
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
        SuningGoodsDetailActivity target = this.target;
        // target is read and cleared first, so a second unbind fails with an exception instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that runs sees null in all ten view fields.
        target.recycler_commodity_detail = null;
        target.layout_root2 = null;
        target.linear_detail_bottom_collect = null;
        target.img_detail_bottom_collect = null;
        target.linear_detail_bottom_new_to_buy = null;
        target.linear_detail_bottom_new_share = null;
        target.tv_detail_bottom_goods_price_remind = null;
        target.tv_detail_bottom_new_share_remind = null;
        target.relative_title_back = null;
        target.relative_title_more = null;

        // Detaching the listeners releases their hold on the activity.
        viewLinearDetailBottomCollect.setOnClickListener(null);
        // Each view reference is dropped right after its listener is removed.
        viewLinearDetailBottomCollect = null;
        viewLinearDetailBottomNewToBuy.setOnClickListener(null);
        viewLinearDetailBottomNewToBuy = null;
        viewLinearDetailBottomNewShare.setOnClickListener(null);
        viewLinearDetailBottomNewShare = null;
        viewRelativeTitleBack.setOnClickListener(null);
        viewRelativeTitleBack = null;
        viewRelativeTitleMore.setOnClickListener(null);
        viewRelativeTitleMore = null;
    }
}
