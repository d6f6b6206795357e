/*
 * Lets registered children be dragged anywhere through ViewDragHelper. Touch events go to the
 * helper. On release, the child's new top-left corner is stored, and onLayout re-applies stored
 * corners after the normal layout so moved views do not snap back. Each release tells the listener
 * whether the child ended wholly inside the frame.
 */
package com.zenleno.app.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Poster frame whose added child views can be moved with a finger. A moved view keeps its place
 * through later layouts; when it is let go the listener hears whether it lies inside the frame.
 */
public class DragFrameLayout extends FrameLayout {

    /** the draggable views and where they were dropped (null until moved) */
    private final Map<View, Point> dragViews = new HashMap<>();
    private final ViewDragHelper dragHelper;
    private OnDragDropListener onDragDropListener;

    public DragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only views passed to addDragView can be picked up; other children ignore drags.
                return dragViews.containsKey(child);
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Returning the proposed position unchanged allows dragging past the frame's
                // edges, which is why the release reports whether the view is in bounds.
                return left;
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                return top;
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                // The new corner overwrites any earlier one. The view stays where it was dropped
                // whether or not it is in bounds.
                dragViews.put(child, new Point(child.getLeft(), child.getTop()));
                if (onDragDropListener != null) {
                    onDragDropListener.onDragDrop(child.getLeft() >= 0 && child.getTop() >= 0
                            && child.getRight() <= getWidth() && child.getBottom() <= getHeight());
                }
            }
        });
    }

    /**
     * Lets the user move the view, a child of this frame.
     */
    public void addDragView(View view) {
        // null marks the view as draggable but not yet moved, so onLayout leaves it where
        // FrameLayout puts it. Calling this again on a moved view clears its stored place.
        dragViews.put(view, null);
    }

    public void setOnDragDropListener(OnDragDropListener onDragDropListener) {
        this.onDragDropListener = onDragDropListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming, so the helper sees the move and up
        // events.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Map.Entry<View, Point> entry : dragViews.entrySet()) {
            Point dropped = entry.getValue();
            if (dropped != null) {
                View view = entry.getKey();
                // Without this step the next layout pass would put the child back at its
                // FrameLayout position.
                view.layout(dropped.x, dropped.y, dropped.x + view.getWidth(), dropped.y + view.getHeight());
            }
        }
    }

    /**
     * Hears when a dragged view is let go.
     */
    public interface OnDragDropListener {
        /**
         * @param inBounds whether the view lies wholly inside the frame
         */
        void onDragDrop(boolean inBounds);
    }
}
