/*
 * Finds the first visible adapter position of a RecyclerView so the caller can tell which
 * positions lie ahead of the visible part of the list. The class keeps no state, so one instance
 * can serve any number of lists.
 */
package com.zenleno.app.glide.preloader;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Tells where a scrolling goods list stands, so the images ahead of it can be loaded.
 */
public class ImagePreloader {

    /**
     * @return the adapter position of the first visible item, for linear, grid and staggered
     * layouts; {@link RecyclerView#NO_POSITION} for any other layout or an empty list
     */
    public int findFirstVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        // A staggered layout reports one first position per span, and the smallest valid one wins:
        // spans at 4, NO_POSITION and 2 give 2. If every span is NO_POSITION, first stays
        // NO_POSITION.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int first = RecyclerView.NO_POSITION;
            // Passing null makes the layout manager allocate an array sized to its span count.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null)) {
                if (position != RecyclerView.NO_POSITION && (first == RecyclerView.NO_POSITION || position < first)) {
                    first = position;
                }
            }
            return first;
        }
        return RecyclerView.NO_POSITION;
    }
}
