/*
 * A centred tab title with 10 dp side padding that keeps two colours and switches between them
 * when its page is selected or deselected. The enter and leave callbacks do nothing, so the colour
 * changes at once instead of blending.
 */
package com.zenleno.app.widget;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title shown over a {@link TabIndicatorView}: in the text colour normally, in the clip colour
 * while its page is selected and the indicator lies under it.
 */
public class TabTitleView extends AppCompatTextView implements IPagerTitleView {

    private int textColor;
    private int clipColor;

    public TabTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    /**
     * Sets the colour of the title when its page is not selected.
     */
    @Override
    public void setTextColor(int color) {
        // The colour is stored so onDeselected can restore it. onSelected and onDeselected call
        // super directly, so they never overwrite the stored value.
        textColor = color;
        super.setTextColor(color);
    }

    /**
     * Sets the colour of the title when its page is selected.
     */
    public void setClipColor(int color) {
        // The colour is only stored and shows at the next onSelected. Until it is set it stays 0,
        // which is transparent.
        clipColor = color;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.setTextColor(clipColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.setTextColor(textColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
