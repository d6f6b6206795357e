/*
 * A ViewPager that ignores touch input, so pages change only through calls from code.
 */
package com.zenleno.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    /**
     * Passed as the smoothScroll flag, so setCurrentItem(int) jumps to the page without animating.
     */
    private boolean scrollable = false;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {

        super.setCurrentItem(item, scrollable);
    }

    /**
     * Never intercepting leaves touches to the page's children, and not consuming them in
     * onTouchEvent means swipes never turn the page.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
