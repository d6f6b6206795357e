package com.zenleno.app.customview;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.b.a.d.a_2;
import net.lucode.hackware.magicindicator.b.b_2;

public class ScaleTransitionTitleView extends a_2 {

    private float minScale = 0.85f;

    public ScaleTransitionTitleView(Context context) {
        super(context);
        int padding = b_2.a(context, 5);
        setPadding(padding, 0, padding, 0);

    }

    @Override
    public void a(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 进入，即将选中
        super.a(index, totalCount, leavePercent, leftToRight);
        // At leavePercent 0 the scale is minScale (0.85); at 1 it is full size.
        setScaleX(minScale + (1.0f - minScale) * leavePercent);
        setScaleY(minScale + (1.0f - minScale) * leavePercent);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 退出，即将离开选中
        super.b(index, totalCount, enterPercent, leftToRight);
        // This mirrors the other transition: at enterPercent 0 the scale is 1, and at 1 it shrinks
        // to minScale.
        setScaleX((minScale - 1.0f) * enterPercent + 1.0f);
        setScaleY((minScale - 1.0f) * enterPercent + 1.0f);
        setTypeface(Typeface.DEFAULT);

    }

    public float getMinScale() {
        return minScale;
    }

    /**
     * Takes effect on the next transition callback, not immediately.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
