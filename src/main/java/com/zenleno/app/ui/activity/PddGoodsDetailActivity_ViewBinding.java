/*
 * Binds PddGoodsDetailActivity's layout views into its fields, wires click handling, and undoes
 * both on unbind. The constructor looks up each required view by id in source, casts it to the
 * field's widget type and stores it on the activity. Five of these views also get a debounced
 * click listener that passes the clicked View to the activity's single onViewClicked method. Those
 * five are also kept in private fields so that unbind can detach their listeners. The constructor
 * runs once, and unbind may run only once after it.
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

public class PddGoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; unbind sets it to null, which is how a
     * second unbind is detected.
     */
    private PddGoodsDetailActivity target;

    /**
     * References to the five clickable views, kept here so unbind can detach their listeners; the
     * other five bound views get no listener and need no entry.
     */
    private View relativeTitleBackView;
    private View relativeTitleMoreView;
    private View linearDetailBottomCollectView;
    private View linearDetailBottomNewToBuyView;
    private View linearDetailBottomNewShareView;

    @UiThread
    public PddGoodsDetailActivity_ViewBinding(PddGoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the message names the field
        // and method so the error shows which binding failed; castView then throws if the view is
        // not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.relative_title_back, "field 'relative_title_back' and method 'onViewClicked'");
        target.relative_title_back = Utils.castView(view, R.id.relative_title_back, "field 'relative_title_back'", RelativeLayout.class);
        relativeTitleBackView = view;
        // The debouncing listener drops a click that arrives before the main thread re-enables
        // clicks, so a fast double tap reaches onViewClicked only once. The anonymous class
        // captures target, which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_title_more, "field 'relative_title_more' and method 'onViewClicked'");
        target.relative_title_more = Utils.castView(view, R.id.relative_title_more, "field 'relative_title_more'", RelativeLayout.class);
        relativeTitleMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that need no click listener are looked up and cast in one step, with no private
        // reference kept.
        target.layout_root2 = Utils.findRequiredViewAsType(source, R.id.layout_root2, "field 'layout_root2'", RelativeLayout.class);
        target.recycler_commodity_detail = Utils.findRequiredViewAsType(source, R.id.recycler_commodity_detail, "field 'recycler_commodity_detail'", RecyclerView.class);
        // Same pattern as the title views, but cast to LinearLayout; a mismatch with the layout's
        // actual widget type throws here.
        view = Utils.findRequiredView(source, R.id.linear_detail_bottom_collect, "field 'linear_detail_bottom_collect' and method 'onViewClicked'");
        target.linear_detail_bottom_collect = Utils.castView(view, R.id.linear_detail_bottom_collect, "field 'linear_detail_bottom_collect'", LinearLayout.class);
        linearDetailBottomCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_detail_bottom_new_to_buy, "field 'linear_detail_bottom_new_to_buy' and method 'onViewClicked'");
        target.linear_detail_bottom_new_to_buy = Utils.castView(view, R.id.linear_detail_bottom_new_to_buy, "field 'linear_detail_bottom_new_to_buy'", LinearLayout.class);
        linearDetailBottomNewToBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_detail_bottom_new_share, "field 'linear_detail_bottom_new_share' and method 'onViewClicked'");
        target.linear_detail_bottom_new_share = Utils.castView(view, R.id.linear_detail_bottom_new_share, "field 'linear_detail_bottom_new_share'", LinearLayout.class);
        linearDetailBottomNewShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_detail_bottom_goods_price_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_goods_price_remind, "field 'tv_detail_bottom_goods_price_remind'", TextView.class);
        target.img_detail_bottom_collect = Utils.findRequiredViewAsType(source, R.id.img_detail_bottom_collect, "field 'img_detail_bottom_collect'", ImageView.class);
        target.tv_detail_bottom_new_share_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_share_remind, "field 'tv_detail_bottom_new_share_remind'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is cleared, so the activity's fields can still be
        // nulled through it.
        PddGoodsDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching the views
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling the activity's fields stops it from holding views of a layout that is being torn
        // down.
        target.relative_title_back = null;
        target.relative_title_more = null;
        target.layout_root2 = null;
        target.recycler_commodity_detail = null;
        target.linear_detail_bottom_collect = null;
        target.linear_detail_bottom_new_to_buy = null;
        target.linear_detail_bottom_new_share = null;
        target.tv_detail_bottom_goods_price_remind = null;
        target.img_detail_bottom_collect = null;
        target.tv_detail_bottom_new_share_remind = null;

        // Removing each listener drops the reference its anonymous class holds to the activity.
        // The view reference is then nulled as well.
        relativeTitleBackView.setOnClickListener(null);
        relativeTitleBackView = null;
        relativeTitleMoreView.setOnClickListener(null);
        relativeTitleMoreView = null;
        linearDetailBottomCollectView.setOnClickListener(null);
        linearDetailBottomCollectView = null;
        linearDetailBottomNewToBuyView.setOnClickListener(null);
        linearDetailBottomNewToBuyView = null;
        linearDetailBottomNewShareView.setOnClickListener(null);
        linearDetailBottomNewShareView = null;
    }
}
