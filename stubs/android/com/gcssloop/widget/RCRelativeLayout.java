// Stands in for RCLayout's RCRelativeLayout (com.gcssloop.widget), written from the app's uses.
package com.gcssloop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenleno.app.R;

/**
 * A RelativeLayout whose background and children are clipped to a rectangle with rounded
 * corners (attribute round_corner).
 */
public class RCRelativeLayout extends RelativeLayout {
    private final Path clipPath = new Path();
    private final float roundCorner;

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RCRelativeLayout);
        // Only round_corner is read, so the library's other attributes, such as round_as_circle,
        // stroke_width and stroke_color, have no effect in this stub.
        roundCorner = array.getDimension(R.styleable.RCRelativeLayout_round_corner, 0f);
        array.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), roundCorner, roundCorner, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        int saved = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
