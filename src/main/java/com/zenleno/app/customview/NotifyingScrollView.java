package com.zenleno.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/*
 * 自定义ScrollView：重写ScrollView，添加回调接口，回调滑动的位置
 */

public class NotifyingScrollView extends ScrollView {
    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnScrollChangedListener {
        /* *
         *
         * @param who
         * the notifyingscrollview
         * @param l
         * current horizontal scroll origin
         * @param t
         * current vertical scroll origin
         * @param oldL
         * previous horizontal scroll origin
         * @param oldT
         * previous vertical scroll origin
         */

        public void onScrollChanged2(ScrollView who, int l, int t, int oldL,
                                     int oldT);
    }

    private OnScrollChangedListener listener;

    /**
     * The scroll position is forwarded only after the superclass has handled it. With no listener
     * set, scrolling behaves like a plain ScrollView.
     */
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged2(this, l, t, oldl, oldt);
        }

    }

    /**
     * Only one listener is kept; passing null stops the callbacks.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }
}
