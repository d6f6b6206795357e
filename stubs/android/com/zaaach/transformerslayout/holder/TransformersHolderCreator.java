// Stands in for TransformersLayout's TransformersHolderCreator, written from the app's overrides.
package com.zaaach.transformerslayout.holder;

import android.view.View;

/**
 * Makes the cells of a TransformersLayout: the layout to inflate and the holder around it.
 */
public interface TransformersHolderCreator<T> {

    Holder<T> createHolder(View itemView);

    int getLayoutId();
}
