// Stands in for MagicIndicator's IPagerIndicator, written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark drawn behind the titles to show the current page.
 */
public interface IPagerIndicator {

    /**
     * The library passes PositionData, with content bounds, not Rect.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * The bounds of each title view, in the indicator's own coordinates.
     */
    void onPositionDataProvide(List<Rect> dataList);
}
