package com.zenleno.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenleno.app.R;
import com.zenleno.app.res.Styleables;

public class CouponDisplayView extends RelativeLayout {
    private int notchCount;
    private int color;
    private float remainder;
    private float startOffset=0;
    private float notchRadius=1;
    private Paint notchPaint;
    private Paint dividerPaint;
    public CouponDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.CouponDisplayView);
        // Index 0 of the styleable array is the circle color, white when unset; setColor only
        // changes the field, and notchPaint picks it up the next time onSizeChanged rebuilds the
        // paint.
        color =a.getColor(0, Color.WHITE);
        a.recycle();
        // A ViewGroup skips onDraw unless told otherwise, and the notches are drawn there.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The leftover width is computed only while it is still zero, so after the first nonzero
        // result it stays fixed across later size changes.
        if(remainder==0){
            remainder=(int)(w-startOffset)%(startOffset + 2 * notchRadius);
        }
        // With the defaults startOffset 0 and notchRadius 1 and w = 101, each circle takes 2px,
        // giving 50 circles and a remainder of 1.
        notchCount=(int)((w-startOffset)/(startOffset + 2 * notchRadius));
        notchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        notchPaint.setDither(true);
        notchPaint.setColor(color);
        notchPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i=0;i<notchCount;i++) {
            // Half the remainder shifts the row so the leftover splits between both ends; in the
            // example, centers run 1.5, 3.5 … 99.5. y is 0, so only the lower half of each circle
            // shows.
            canvas.drawCircle(startOffset +notchRadius +remainder/2 +(startOffset +2*notchRadius)*i,0,notchRadius,notchPaint);
        }
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setDither(true);
        dividerPaint.setColor(getResources().getColor(R.color.divider_color_car));
        dividerPaint.setStyle(Paint.Style.FILL);
        //开始绘线
        Paint p=new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.DKGRAY);
        Path path = new Path();
        path.moveTo(0,getHeight()/2+40);
        path.lineTo(getWidth(), getHeight()/2+40);
        // Dashes and gaps are 15px each, with the pattern starting 2px in.
        p.setPathEffect(new DashPathEffect(new float[]{15,15,15,15}, 2));
        canvas.drawPath(path, p);
        canvas.drawCircle(0,getHeight()/2+60,notchRadius,dividerPaint);
        canvas.drawCircle(getWidth(),getHeight()/2+60,notchRadius,dividerPaint);

    }

    public void setColor(int color) {
        this.color = color;
    }
}
