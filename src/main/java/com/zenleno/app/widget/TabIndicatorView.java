/*
 * Draws one rounded bar in the primary colour as a MagicIndicator pager indicator. The navigator
 * supplies the title rectangles. Each page scroll places the bar between the current and next
 * title's left and right edges, lineHeight tall and yOffset above the view's bottom.
 */
package com.zenleno.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenleno.app.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * Tab indicator drawn as a rounded bar in the app colour behind the selected title, sliding with
 * the pages.
 */
public class TabIndicatorView extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private List<Rect> positions;
    /**
     * lineHeight, roundRadius and yOffset start at 0, so the bar has no height until setLineHeight
     * is called.
     */
    private float lineHeight;
    private float roundRadius;
    private float yOffset;

    public TabIndicatorView(Context context) {
        super(context);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /** the bar height in px */
    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    /** the corner radius in px */
    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /** the distance in px from the bottom of the bar to the bottom of the view */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    @Override
    public void onPositionDataProvide(List<Rect> dataList) {
        positions = dataList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        // Indices are clamped into the list, so on the last page, whose next index is past the
        // end, the bar uses that page's own rectangle for both ends.
        Rect current = positions.get(Math.max(0, Math.min(position, positions.size() - 1)));
        Rect next = positions.get(Math.max(0, Math.min(position + 1, positions.size() - 1)));
        float bottom = getHeight() - yOffset;
        // With the current title at 0..100, the next at 100..220 and offset 0.5, the bar spans
        // 50..160.
        barRect.set(current.left + (next.left - current.left) * positionOffset, bottom - lineHeight,
                current.right + (next.right - current.right) * positionOffset, bottom);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until the first scroll, barRect is empty and nothing shows.
        canvas.drawRoundRect(barRect, roundRadius, roundRadius, paint);
    }
}
