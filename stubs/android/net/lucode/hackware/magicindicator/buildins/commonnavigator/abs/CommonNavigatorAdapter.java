// Stands in for MagicIndicator's CommonNavigatorAdapter, written from the app's overrides.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies a CommonNavigator with its titles and its indicator.
 */
public abstract class CommonNavigatorAdapter {

    /**
     * The library's adapter also has notifyDataSetChanged and getTitleWeight; this stub has
     * neither.
     */
    public abstract int getCount();

    /**
     * The title view for one index; it must be a View.
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * The indicator drawn behind the titles (a View), or null for none.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
