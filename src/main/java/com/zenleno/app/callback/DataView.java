/*
 * Gives item-view clicks one entry point with a named alias; both default methods do nothing
 * unless overridden.
 */
package com.zenleno.app.callback;

import android.view.View;

/**
 * Receives clicks on the item views of {@link com.zenleno.app.base.VBaseHolder}. Implementers
 * override one of the two methods.
 */
public interface DataView {

    /**
     * Called when an item view is clicked; passes the click on to {@link #onItemViewClick}.
     *
     * @param view     the item view
     * @param position the position of the item
     * @param data     the data bound to the item
     */
    default void onItemClick(View view, int position, Object data) {
        // Forwarding lets an implementer override either method; overriding onItemClick without a
        // super call skips onItemViewClick.
        onItemViewClick(view, position, data);
    }

    /**
     * Same as {@link #onItemClick(View, int, Object)}.
     */
    default void onItemViewClick(View view, int position, Object data) {
    }
}
