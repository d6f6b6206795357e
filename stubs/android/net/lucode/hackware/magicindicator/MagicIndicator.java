// Stands in for MagicIndicator's MagicIndicator (net.lucode.hackware.magicindicator), written from the app's calls.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Host view of a tab navigator. It shows the navigator set on it and passes page positions on
 * to it.
 */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the shown navigator; the navigator builds its titles and indicator now.
     */
    public void setNavigator(CommonNavigator navigator) {
        // The library first detaches the previous navigator and does nothing when the same one is
        // set again; this stub always rebuilds.
        removeAllViews();
        this.navigator = navigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            navigator.onAttachToMagicIndicator();
        }
    }

    /**
     * A page scroll: position is the page on the left, positionOffset how far the next one has
     * come in (0 to 1).
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
