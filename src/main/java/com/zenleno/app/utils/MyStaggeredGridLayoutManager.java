/*
 * A staggered grid layout manager, built from XML layout attributes, that can refuse vertical
 * scrolling.
 */
package com.zenleno.app.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    private boolean scrollLocked = false;

    public MyStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int scrollVerticallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // While scrollLocked is true, each vertical scroll consumes zero pixels, so the list stays
        // where it is; dx here carries the vertical delta.
        if (scrollLocked) {
            return 0;
        }
        return super.scrollVerticallyBy(dx, recycler, state);
    }
}
