/*
 * ButterKnife binding for ShopCommodityActivity. The constructor looks up each required view in
 * source, writes it into the activity's fields, and wires the back button to onViewClicked through
 * a DebouncingOnClickListener. unbind reverses this by nulling those fields and removing the click
 * listener; a second call finds target cleared and throws.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopCommodityActivity_ViewBinding implements Unbinder {
    private ShopCommodityActivity target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View leftBackView;

    @UiThread
    public ShopCommodityActivity_ViewBinding(final ShopCommodityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
        target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
        leftBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.layout_nice_commodity_title = Utils.findRequiredViewAsType(source, R.id.layout_nice_commodity_title, "field 'layout_nice_commodity_title'", LinearLayout.class);
        target.rl_status_empty_goods = Utils.findRequiredViewAsType(source, R.id.rl_status_empty_goods, "field 'rl_status_empty_goods'", RelativeLayout.class);
        target.cf_nice_commodity = Utils.findRequiredViewAsType(source, R.id.cf_nice_commodity, "field 'cf_nice_commodity'", com.scwang.smart.refresh.footer.ClassicsFooter.class);
        target.rv_nice_commodity = Utils.findRequiredViewAsType(source, R.id.rv_nice_commodity, "field 'rv_nice_commodity'", RecyclerView.class);
        target.refresh_layout_nice_commodity = Utils.findRequiredViewAsType(source, R.id.refresh_layout_nice_commodity, "field 'refresh_layout_nice_commodity'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCommodityActivity target = this.target;
        // target doubles as the bound flag, and clearing it first makes a repeated unbind fail at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linear_left_back = null;
        target.tv_top_title = null;
        target.layout_nice_commodity_title = null;
        target.rl_status_empty_goods = null;
        target.cf_nice_commodity = null;
        target.rv_nice_commodity = null;
        target.refresh_layout_nice_commodity = null;

        leftBackView.setOnClickListener(null);
        leftBackView = null;
    }
}
