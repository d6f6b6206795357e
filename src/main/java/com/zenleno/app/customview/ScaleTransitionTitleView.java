/*
 * Pager title that grows from minScale to full size and turns bold as its tab is entered. It
 * shrinks back and returns to the regular typeface as the tab is left. The base class drives both
 * changes through enter and leave callbacks, which pass a fraction from 0 to 1.
 */
package com.zenleno.app.customview;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ScaleTransitionTitleView extends SimplePagerTitleView {

    /**
     * Scale of a fully unselected title. A change takes effect from the next enter or leave
     * callback.
     */
    private float minScale = 0.85f;

    public ScaleTransitionTitleView(Context context) {
        super(context);
        // 5dp of horizontal padding, converted to pixels for this device.
        int padding = UIUtil.dip2px(context, 5);
        setPadding(padding, 0, padding, 0);

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 进入，即将选中
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // At enterPercent 0 the scale is minScale (0.85); at 1 it is full size.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
        // The switch to bold happens on any enter callback, even at a small fraction. At 0.5 the
        // scale is 0.925.
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 退出，即将离开选中
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // This mirrors the other transition: at leavePercent 0 the scale is 1, and at 1 it shrinks
        // to minScale.
        setScaleX((minScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((minScale - 1.0f) * leavePercent + 1.0f);
        // The leave callback restores the regular typeface. A leavePercent of 0.5 also gives
        // 0.925, so both titles meet at the midpoint.
        setTypeface(Typeface.DEFAULT);

    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
