/*
 * Passes every scroll offset change of this ScrollView to one optional listener, together with the
 * view itself and the previous offsets.
 */
package com.zenleno.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 将ScrollView的滑动变化回调给监听器
 *
 */

public class GradationScrollView extends ScrollView {
    /**
     * Null means scroll changes are not reported; a later call to the setter replaces the earlier
     * listener.
     */
    private ScrollViewListener scrollViewListener=null;

    public interface ScrollViewListener {
        void onScrollChange(GradationScrollView scrollView,int x,int y,int oldx,int oldy);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context,attrs);

    }
    public void setScrollViewListener(ScrollViewListener scrollViewListener){
        this.scrollViewListener=scrollViewListener;
    }
    //滑动时通知监听器
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener!=null){
            scrollViewListener.onScrollChange(this,x,y,oldx,oldy);
        }
    }
}
