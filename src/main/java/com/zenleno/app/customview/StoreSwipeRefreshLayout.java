/*
 * SwipeRefreshLayout that asks a ParentRecyclerView child whether it can still scroll up before
 * pull-to-refresh may start.
 */
package com.zenleno.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class StoreSwipeRefreshLayout extends SwipeRefreshLayout {
    private ParentRecyclerView recyclerView = null;

    public StoreSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Caches the first direct ParentRecyclerView child, searched only while none is cached.
        if (this.recyclerView == null) {
            for(int i = 0; i < this.getChildCount(); ++i) {
                View child = this.getChildAt(i);
                if (child instanceof ParentRecyclerView) {
                    this.recyclerView = (ParentRecyclerView)child;
                    return;
                }
            }

        }
    }

    /**
     * Returns true, which blocks refresh, when either the base check or the cached recycler can
     * scroll up. It returns false only when both say no, or when no recycler was found.
     */
    public boolean canChildScrollUp() {
        if (!super.canChildScrollUp()) {
            ParentRecyclerView  recyclerView = this.recyclerView;
            if (recyclerView == null || !recyclerView.canScrollUp()) {
                return false;
            }
        }
        return true;
    }
}
