/*
 * Draws the step dial. A grey background arc is drawn first, then an orange arc whose sweep is the
 * walked share of the target, clamped to the full arc, then the step count centred in it.
 * setStepCount stores the values and asks for a redraw.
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
 * Step counter dial: a grey 270 degree arc, an orange arc over it for the share of the target
 * walked, and the step count in the middle.
 */
public class StepArcView extends View {

    /** the arc starts at the lower left and runs clockwise to the lower right */
    private static final float START_ANGLE = 135;
    /**
     * Angles run clockwise from three o'clock, so a start of 135 plus 270 degrees ends at 45,
     * leaving the gap at the bottom.
     */
    private static final float SWEEP_ANGLE = 270;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    /**
     * Starts at 1 and is kept at least 1 by setStepCount, so the share in onDraw never divides by
     * zero.
     */
    private int totalSteps = 1;
    private int steps;

    public StepArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(36 * density);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * Shows the steps walked against the target; steps above the target fill the arc.
     *
     * @param totalSteps the target, the full arc
     * @param steps      the steps walked
     */
    public void setStepCount(int totalSteps, int steps) {
        // A target of 0 or less becomes 1, so any positive step count fills the arc.
        this.totalSteps = Math.max(totalSteps, 1);
        this.steps = steps;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke is inset so the rounded arc stays inside the view, on a centred square
        // taken from the smaller side.
        float inset = arcPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        arcRect.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        arcPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(Color.parseColor("#FF7043"));
        // Clamped to 0 to 1. For example, a target of 8000 with 6000 steps gives 0.75 and a sweep
        // of 202.5 degrees; 10000 steps gives 1.25, clamped to the full 270; negative steps draw
        // no orange arc.
        float share = Math.min(1f, Math.max(0f, (float) steps / totalSteps));
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * share, false, arcPaint);
        // the baseline sits half the text height below the centre line
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive. With an ascent of -40 and a descent of 10, the
        // baseline is centerY plus 15, which centres the glyphs.
        canvas.drawText(String.valueOf(steps), arcRect.centerX(), arcRect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
