// Stands in for signview's SignView, written from the app's calls.
package com.sc.signview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * This month's calendar: a row of weekday names, then one cell per day, signed days filled,
 * today outlined while waiting to be signed.
 */
public class SignView extends View {
    private static final int ROWS = 7;
    private static final int MARK_COLOR = Color.parseColor("#FE3639");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
    private SignAdapter adapter;
    private OnTodayClickListener onTodayClickListener;

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(SignAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public int getDayOfMonthToday() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public void setOnTodayClickListener(OnTodayClickListener onTodayClickListener) {
        this.onTodayClickListener = onTodayClickListener;
    }

    /**
     * Weekday column (0 = Sunday) of the first day of this month.
     */
    private static int firstDayColumn() {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) ROWS;
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius * 0.8f);
        float textShift = -(paint.descent() + paint.ascent()) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        for (int column = 0; column < 7; column++) {
            canvas.drawText(weekdays[Calendar.SUNDAY + column], (column + 0.5f) * cellWidth, cellHeight / 2 + textShift, paint);
        }
        int firstColumn = firstDayColumn();
        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            int cell = firstColumn + day - 1;
            float centerX = (cell % 7 + 0.5f) * cellWidth;
            float centerY = (cell / 7 + 1.5f) * cellHeight;
            int type = adapter != null && day <= adapter.getCount()
                    ? adapter.getItem(day - 1).getDayType() : SignState.UNSIGNED.getValue();
            int textColor = Color.DKGRAY;
            if (type == SignState.SIGNED.getValue()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(MARK_COLOR);
                canvas.drawCircle(centerX, centerY, radius, paint);
                textColor = Color.WHITE;
            } else if (type == SignState.WAITING.getValue()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(MARK_COLOR);
                canvas.drawCircle(centerX, centerY, radius, paint);
                textColor = MARK_COLOR;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            canvas.drawText(String.valueOf(day), centerX, centerY + textShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int column = (int) (event.getX() * 7 / getWidth());
            int row = (int) (event.getY() * ROWS / getHeight());
            int day = (row - 1) * 7 + column - firstDayColumn() + 1;
            if (row >= 1 && day == getDayOfMonthToday() && onTodayClickListener != null) {
                onTodayClickListener.onTodayClick();
            }
        }
        return true;
    }

    /**
     * The day types a SignDay holds.
     */
    public enum SignState {
        SIGNED(0), UNSIGNED(1), WAITING(2);

        private final int value;

        SignState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface OnTodayClickListener {

        void onTodayClick();
    }
}
