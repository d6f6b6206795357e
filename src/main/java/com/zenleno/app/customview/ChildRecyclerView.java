/*
 * The inner goods list. It passes the scroll it cannot use to the ParentRecyclerView around it by
 * nested scrolling.
 */
package com.zenleno.app.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The goods list of a tab page inside a {@link ParentRecyclerView}. It scrolls itself and, by
 * nested scrolling, passes to the parent the scroll it has no room for.
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Without nested scrolling the parent's onNestedPreScroll and onNestedScroll would never
        // be called, and the two lists would not hand the scroll to each other.
        setNestedScrollingEnabled(true);
    }
}
