/*
 * Paints a 3px light gray line across the first text line, 6dp above its baseline, underneath the
 * text.
 */
package com.zenleno.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenleno.app.utils.AndroidUtils;

public class LinedTextView extends TextView {

    /**
     * Reused on every draw, so onDraw allocates nothing.
     */
    private Rect mRect;
    private Paint mPaint;
    public LinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRect=new Rect();
        mPaint=new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mPaint.setColor(0xFFD3D3D3);
        mPaint.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect r = mRect;
        Paint p = mPaint;
        // getLineBounds fills r with the first line's left and right edges and returns that line's
        // baseline y.
        int baseline = getLineBounds(0, r);
        int c=AndroidUtils.dpToPx(getContext(),6);
        canvas.drawLine(r.left, (float)(baseline-c), r.right, (float)(baseline-c), p);
        // The text is drawn after the line, so glyphs cover it where they overlap.
        super.onDraw(canvas);
    }
}
