/*
 * An ImageSpan that takes the drawable's right bound plus a gap as its width. It draws the
 * drawable centred on the middle of the text rather than on the baseline. getSize keeps the line
 * metrics of plain text, and draw moves the canvas to the centred position.
 */
package com.zenleno.app.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * Image span drawn centred on the text line, such as the shop label before a goods title, with a
 * gap after it.
 */
public class CenteredImageSpan extends ImageSpan {

    /** the gap after the image in px */
    private final int marginRight;

    /**
     * @param drawable          the image, with its bounds set
     * @param verticalAlignment the alignment kept by {@link ImageSpan}; drawing always centres
     * @param marginRight       the gap after the image in px
     */
    public CenteredImageSpan(Drawable drawable, int verticalAlignment, int marginRight) {
        super(drawable, verticalAlignment);
        this.marginRight = marginRight;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Copying the paint's own metrics into fm keeps the line as tall as plain text, so a tall
        // image does not stretch the line.
        if (fm != null) {
            Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
            fm.ascent = textMetrics.ascent;
            fm.descent = textMetrics.descent;
            fm.top = textMetrics.top;
            fm.bottom = textMetrics.bottom;
        }
        // The width uses bounds.right, so the drawable needs its bounds set. Bounds 0..48 with
        // marginRight 8 give a span 56 px wide.
        return getDrawable().getBounds().right + marginRight;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // the middle of the text sits at y + (descent + ascent) / 2 (ascent is negative)
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // save and restore keep the translation from shifting whatever the canvas draws after the
        // span.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
