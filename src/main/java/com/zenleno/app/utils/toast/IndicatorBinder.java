/*
 * Forwards ViewPager2 page callbacks to a MagicIndicator, so the indicator tracks both swipes and
 * selection.
 */
package com.zenleno.app.utils.toast;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Lets a tab indicator follow the pages of a ViewPager2.
 */
public class IndicatorBinder {

    /**
     * Passes the page scrolls and selections of the pager on to the indicator.
     */
    public static void bind(final MagicIndicator indicator, ViewPager2 viewPager) {
        // Nothing unregisters this callback, so binding the same pager twice makes the indicator
        // hear every event twice. onPageScrollStateChanged is not overridden, so scroll state
        // changes never reach the indicator.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
    }
}
