package com.zenleno.app.listener;

import android.view.View;

/**
 * Receives long clicks on list items.
 */
public interface ItemLongClickListener {
    /**
     * @param view     the long-clicked view
     * @param position the adapter position of the item
     */
    void onItemLongClick(View view, int position);
}
