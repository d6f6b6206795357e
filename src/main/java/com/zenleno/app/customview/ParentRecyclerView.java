/*
 * The outer list of a two-level scroll. It stops taking drags once it reaches its end. It then
 * takes nested scrolls from a ChildRecyclerView: before the child moves, the parent uses upward
 * scroll while it can still move; after the child moves, the parent uses the downward scroll the
 * child could not.
 */
package com.zenleno.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Outer list of a page whose last item holds tab pages with {@link ChildRecyclerView}s. Scrolling
 * up moves this list until its end, then the tab's list; scrolling down moves the tab's list back
 * to its top, then this list.
 */
public class ParentRecyclerView extends RecyclerView {

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives the list its vertical linear layout.
     */
    public void initLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * @return whether the list can still scroll towards its top
     */
    public boolean canScrollUp() {
        // A negative direction asks about the top; false means the list is at its very start.
        return canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // at its end the drags belong to the tab's list, which hands back what it can't use
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !canScrollVertically(1)) {
            // Passing on drags here lets the child receive them; without this the parent would
            // keep the gesture and the tab's list could never scroll.
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Only vertical nested scrolls from a ChildRecyclerView are accepted, so other nested
        // scrollers inside the list are left alone.
        return target instanceof ChildRecyclerView && (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // scrolling up: this list moves first, until its end
        if (dy > 0 && canScrollVertically(1)) {
            scrollBy(0, dy);
            // The whole dy is marked as used, so the child does not move in the same step as the
            // parent.
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // scrolling down past the top of the tab's list moves this list
        if (dyUnconsumed < 0) {
            scrollBy(0, dyUnconsumed);
        }
    }
}
