// Stands in for TransformersLayout's item click listener, written from the app's overrides.
package com.zaaach.transformerslayout.listener;

/**
 * Told of a tap on a cell: the tag the data was loaded with, and the item's index in the data.
 */
public interface OnTransformersItemClickListener {

    void onItemClick(Object tag, int position);
}
