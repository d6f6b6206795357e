/*
 * Gives holder child-view clicks one entry point with four named default handlers, each empty, so
 * an implementer writes only the handler it wants.
 */
package com.zenleno.app.callback;

import android.view.View;

/**
 * Receives clicks on the child views of a {@link com.zenleno.app.base.VBaseHolder}. Implementers
 * override one of the named methods below; {@link #onItemChildClick} passes each click to all of
 * them.
 */
public interface ChannelConfig {

    /**
     * Called when a child view of an item is clicked.
     *
     * @param view     the clicked child view
     * @param position the position of the item
     * @param data     the data bound to the item
     */
    default void onItemChildClick(View view, int position, Object data) {
        // Every click reaches all four handlers in this order, whatever kind of click it was. An
        // implementer that overrides more than one of them gets the same click more than once.
        onItemViewChildClick(view, position, data);
        onChildViewClick(view, position, data);
        onItemViewLongClick(view, position, data);
        onItemLongClick(view, position, data);
    }

    default void onItemViewChildClick(View view, int position, Object data) {
    }

    default void onChildViewClick(View view, int position, Object data) {
    }

    default void onItemViewLongClick(View view, int position, Object data) {
    }

    default void onItemLongClick(View view, int position, Object data) {
    }
}
