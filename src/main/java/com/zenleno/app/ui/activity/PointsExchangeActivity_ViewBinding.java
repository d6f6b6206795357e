/*
 * Binds the views of the PointsExchangeActivity layout into that activity's fields, and sends taps
 * on the back row and the order button to its onViewClicked. The constructor looks up each view by
 * id and throws if an id is missing or the view has the wrong class, so the layout must contain
 * all five. The two clickable views are kept in this object so that unbind can later remove their
 * listeners. unbind clears the activity's view fields and those listeners, and it may run only
 * once.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PointsExchangeActivity_ViewBinding implements Unbinder {
    private PointsExchangeActivity target;
    /**
     * Held only so that unbind can detach the listeners; the activity has no field for the order
     * button.
     */
    private View linearLeftBackView;
    private View taskOrderView;

    @UiThread
    public PointsExchangeActivity_ViewBinding(final PointsExchangeActivity target, View view) {
        this.target = target;
        View linearBack = Utils.findRequiredView(view, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
        target.linear_left_back = Utils.castView(linearBack, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
        linearLeftBackView = linearBack;
        // ButterKnife's debouncing listener ignores a tap that arrives before the previous tap's
        // re-enable has run, so a quick double tap calls onViewClicked once.
        linearBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.layout_points_exchange_title = Utils.findRequiredViewAsType(view, R.id.layout_points_exchange_title,
                "field 'layout_points_exchange_title'", LinearLayout.class);
        target.viewpager2_points_mall = Utils.findRequiredViewAsType(view, R.id.viewpager2_points_mall,
                "field 'viewpager2_points_mall'", ViewPager2.class);
        target.magic_indicator_points_mall = Utils.findRequiredViewAsType(view, R.id.magic_indicator_points_mall,
                "field 'magic_indicator_points_mall'", MagicIndicator.class);
        // This lookup's description names only the method, because the order button is bound for
        // its click handler and not to a field.
        View orderBtn = Utils.findRequiredView(view, R.id.tv_my_points_order, "method 'onViewClicked'");
        taskOrderView = orderBtn;
        orderBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PointsExchangeActivity target = this.target;
        // target becomes null on the first unbind, so a second call lands here instead of touching
        // views that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.linear_left_back = null;
        target.layout_points_exchange_title = null;
        target.viewpager2_points_mall = null;
        target.magic_indicator_points_mall = null;

        linearLeftBackView.setOnClickListener(null);
        linearLeftBackView = null;
        taskOrderView.setOnClickListener(null);
        taskOrderView = null;
    }
}
