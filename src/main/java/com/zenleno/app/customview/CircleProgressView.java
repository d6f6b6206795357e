/*
 * Draws a spinner: a faint full circle with an orange quarter arc on top. The arc turns a little
 * each frame, and onDraw schedules the next frame only while the view is visible.
 */
package com.zenleno.app.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading ring shown over an image while it loads: a quarter arc turning round a faint circle.
 */
public class CircleProgressView extends View {

    /** degrees the arc turns per frame */
    private static final int STEP = 10;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int angle;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A width of 3 dp in pixels; on a screen of density 2 that is 6 px.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is a centred square inset by half the stroke, so the stroke stays inside the
        // view. For a 200 by 100 view with a 6 px stroke the rect is 53, 3, 147, 97.
        float inset = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        rect.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        paint.setColor(Color.parseColor("#33000000"));
        canvas.drawOval(rect, paint);
        paint.setColor(Color.parseColor("#FF7043"));
        // Starts at the current angle and spans 90 degrees, a quarter of the circle.
        canvas.drawArc(rect, angle, 90, false, paint);
        if (getVisibility() == VISIBLE) {
            // Ten degrees a frame is 36 frames per turn, and the modulo keeps the angle between 0
            // and 350. When the view is not visible no new frame is asked for, so the spinning
            // stops.
            angle = (angle + STEP) % 360;
            postInvalidateOnAnimation();
        }
    }
}
