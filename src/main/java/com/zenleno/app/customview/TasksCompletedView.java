/*
 * Circular counter that draws a filled circle and a clockwise ring arc starting at twelve o'clock.
 * The arc sweeps progress/totalProgress of 360 degrees, and the centred text shows the remaining
 * count, totalProgress minus progress. The constructor reads the attributes before building the
 * paints, because the paints use those colours and that width. setProgress stores a new value and
 * requests a redraw, or fires the overflow callback when the value exceeds the total.
 */
package com.zenleno.app.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenleno.app.R;
import com.zenleno.app.res.Styleables;

public class TasksCompletedView extends View {
	private Paint textPaint; 
	private Paint strokePaint;// 画圆环的画笔
	private Paint fillPaint;// 画实心圆的画笔
	private int progress;// 圆弧的进度
	private float radius;// 实心圆的半径
	private float arcRadius;// 圆环的半径
	private int totalProgress = 100;// 圆弧的总进度
	private int fillColor;// 实心圆的颜色
	private int strokeColor;// 圆环的颜色
	private float strokeWidth;
	//字体所占宽度
	private float textWidth;
	//字体高度
	private float textHeight;
	// 中心点坐标：X,Y
	private int centerX, centerY;
	
	private OverflowCallback callBack;

	public TasksCompletedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initAttributes(context,attrs);
		initPaints();
	}

	public void setCallBack(OverflowCallback callBack) {
		this.callBack = callBack;
	}
	private void initAttributes(Context context, AttributeSet attrs) {
        // Indices 0 to 3 are fill colour, radius, ring colour and ring width. The defaults of 80
        // and 10 are pixels.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleables.TasksCompletedView, 0, 0);
        radius = a.getDimension(1, 80);// 半径
        strokeWidth = a.getDimension(3, 10);// 圆环的宽度
        fillColor = a.getColor(0, Color.WHITE);// 实心圆的颜色
        strokeColor = a.getColor(2, Color.WHITE);// 圆环的颜色
        // Centres the stroke just outside the filled circle. With radius 80 and width 10,
        // arcRadius is 85 and the ring spans 80 to 90.
        arcRadius = radius + strokeWidth / 2;
    }
	
	private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);// 设置画笔为抗锯齿
        fillPaint.setColor(fillColor);// 设置画笔颜色
        fillPaint.setStyle(Paint.Style.FILL);// 设置画笔的样式为填充
        
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);// 圆环的颜色
        strokePaint.setStyle(Paint.Style.STROKE);// 设置空心
        strokePaint.setStrokeWidth(strokeWidth);// 设置圆环的宽度

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.parseColor("#666666"));
		textPaint.setTextSize(getResources().getDimension(R.dimen.x20));

		Paint.FontMetrics metrics = textPaint.getFontMetrics();// 得到画笔的字体属性
		// The text height is rounded up to a whole pixel and later used to place the baseline.
		textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
    }

	protected void onDraw(Canvas canvas) {
		centerX = getWidth() / 2;// 获取圆心的x坐标
		centerY = getHeight() / 2;// 获取圆心的y坐标
		// 画实心圆
		canvas.drawCircle(centerX, centerY, radius, fillPaint);

		// A negative progress draws only the filled circle. For example, 25 of 100 sweeps 90
		// degrees and shows "75".
		if (progress >= 0) {
			// 画圆弧
			// 用于定义的圆弧的形状和大小的界限
			RectF arcRect = new RectF();
			arcRect.left = centerX - arcRadius;// 左上角x
			arcRect.top = centerY - arcRadius;// 左上角y
			arcRect.right = centerX - arcRadius + arcRadius * 2;// 右下角x
			arcRect.bottom = centerY - arcRadius + arcRadius * 2;// 右下角y
			// 根据进度画圆弧
			canvas.drawArc(arcRect, -90, (float) progress
					/ totalProgress * 360, false, strokePaint);

			System.out.println("当前的值：mXCenter"+(float) progress
					/ totalProgress * 360);

			String text = "" + (totalProgress- progress);// 剩余次数
			textWidth = textPaint.measureText(text, 0, text.length());

			// Setting the baseline a quarter of the text height below centre places the digits
			// roughly in the middle.
			canvas.drawText(text,centerX - textWidth / 2, centerY + textHeight / 4, textPaint);
		}
	}

	/**
	 * 设置进度，超过总进度时回调 刷新界面调用postInvalidate()能在非UI线程刷新
	 * 
	 * @param progress
	 *            当前记次
	 */
	public void setProgress(int progress) {
		// A value equal to the total is accepted, giving a full ring and "0". A callback must be
		// set before a larger value arrives.
		if(totalProgress<progress){
			callBack.onOverflow();
			return;
		}
		this.progress = progress;
		postInvalidate();
	}
	public void setTotalProgress(int progress) {
		// The view is not redrawn here, so the new total shows on the next draw.
		totalProgress = progress;
	}

	public interface OverflowCallback{
		void onOverflow();
	}
}
