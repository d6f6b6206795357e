/*
 * Binds the goods-detail activity's views to its fields and sends five clickable views to its
 * onViewClicked handler. The constructor looks up each view by id in the source tree and casts it
 * to the field's type. For each clickable view it also keeps the view in a private field and
 * attaches a debounced listener that forwards the click. unbind undoes this: it clears the ten
 * bound fields on the activity, detaches the five listeners and drops its own references. It can
 * succeed only once per binding.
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
 * @description:唯品会商品详情
 */
public class VipGoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, and that null also marks the
     * binding as already cleared.
     */
    private VipGoodsDetailActivity target;

    /**
     * Clickable views are held here so unbind can still reach them to remove listeners after the
     * matching activity fields have been set to null.
     */
    private View relativeTitleBackView;
    private View relativeTitleMoreView;
    private View linearDetailBottomCollectView;
    private View linearDetailBottomNewToBuyView;
    private View linearDetailBottomNewShareView;

    /**
     * Must run on the UI thread. Each lookup below throws with the quoted field or method text if
     * the id is missing from source or the view has the wrong class, so the layout must contain
     * all ten ids.
     */
    @UiThread
    public VipGoodsDetailActivity_ViewBinding(final VipGoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // Found first as a plain View so the same reference can be cast into the field, stored for
        // unbind and given the click listener.
        view = Utils.findRequiredView(source, R.id.relative_title_back, "field 'relative_title_back' and method 'onViewClicked'");
        target.relative_title_back = Utils.castView(view, R.id.relative_title_back, "field 'relative_title_back'", RelativeLayout.class);
        relativeTitleBackView = view;
        // ButterKnife's debouncing listener drops further clicks on debounced views until its
        // posted re-enable step has run. It then passes the tapped view to onViewClicked, which
        // tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_title_more, "field 'relative_title_more' and method 'onViewClicked'");
        target.relative_title_more = Utils.castView(view, R.id.relative_title_more, "field 'relative_title_more'", RelativeLayout.class);
        relativeTitleMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click binding use the combined find-and-cast call because no reference
        // needs keeping for listener removal.
        target.layout_root2 = Utils.findRequiredViewAsType(source, R.id.layout_root2, "field 'layout_root2'", RelativeLayout.class);
        target.recycler_commodity_detail = Utils.findRequiredViewAsType(source, R.id.recycler_commodity_detail, "field 'recycler_commodity_detail'", RecyclerView.class);
        // Same pattern as the title views: cast into the field, kept for unbind, click forwarded
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.linear_detail_bottom_collect, "field 'linear_detail_bottom_collect' and method 'onViewClicked'");
        target.linear_detail_bottom_collect = Utils.castView(view, R.id.linear_detail_bottom_collect, "field 'linear_detail_bottom_collect'", LinearLayout.class);
        linearDetailBottomCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_detail_bottom_new_to_buy, "field 'linear_detail_bottom_new_to_buy' and method 'onViewClicked'");
        target.linear_detail_bottom_new_to_buy = Utils.castView(view, R.id.linear_detail_bottom_new_to_buy, "field 'linear_detail_bottom_new_to_buy'", LinearLayout.class);
        linearDetailBottomNewToBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_detail_bottom_new_share, "field 'linear_detail_bottom_new_share' and method 'onViewClicked'");
        target.linear_detail_bottom_new_share = Utils.castView(view, R.id.linear_detail_bottom_new_share, "field 'linear_detail_bottom_new_share'", LinearLayout.class);
        linearDetailBottomNewShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last three views are display-only and get no listener.
        target.tv_detail_bottom_goods_price_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_goods_price_remind, "field 'tv_detail_bottom_goods_price_remind'", TextView.class);
        target.img_detail_bottom_collect = Utils.findRequiredViewAsType(source, R.id.img_detail_bottom_collect, "field 'img_detail_bottom_collect'", ImageView.class);
        target.tv_detail_bottom_new_share_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_share_remind, "field 'tv_detail_bottom_new_share_remind'", TextView.class);
    }

    /**
     * The target is read into a local and the field is nulled before anything else. A second call
     * therefore hits the null check and throws IllegalStateException instead of failing later on
     * the already-null view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        VipGoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Each listener is removed before its reference is dropped, so the view no longer holds an
        // anonymous listener that captures the activity.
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
