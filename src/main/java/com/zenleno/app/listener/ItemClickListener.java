package com.zenleno.app.listener;

import android.view.View;

/**
 * Receives clicks on list items.
 */
public interface ItemClickListener {
    /**
     * @param view     the clicked view
     * @param position the adapter position of the item
     */
    void onItemClick(View view, int position);
}
