/*
 * Wires a MagicIndicator to a ViewPager2. A CommonNavigator asks its adapter for one title view
 * per link and for one line indicator, and clicking a title moves the pager. IndicatorBinder then
 * ties the pager's page changes back to the indicator.
 */
package com.zenleno.app.utils.indicator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.zenleno.app.R;
import com.zenleno.app.bean.LinkInfo;
import com.zenleno.app.utils.toast.IndicatorBinder;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Builds the tab bar of the home page.
 */
public class IndicatorUtils {

    /**
     * Fills the indicator with one title per link, in the app colour when selected; tapping a
     * title shows its page, and the indicator follows the pager.
     *
     * @param context   the context
     * @param indicator the tab bar
     * @param viewPager the pager of the tab pages
     * @param items     the tabs, titled by {@link LinkInfo#getLinkTitle()}
     */
    public static void initIndicator(Context context, MagicIndicator indicator, final ViewPager2 viewPager,
                                     final List<LinkInfo> items) {
        // Resolved once, so the titles and the line share the same primary colour.
        final int selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The list is read, not copied, so its size when the navigator lays out decides
                // the number of tabs.
                return items.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                // index runs from 0 to getCount minus 1, so it always points into the list.
                titleView.setText(items.get(index).getLinkTitle());
                // Unselected titles stay the fixed grey; only the selected one takes the app
                // colour.
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(selectedColor);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap index is used as the page index, so tab i must match page i of
                        // the pager's adapter.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                // A single colour is given, so the line keeps it under every tab.
                lineIndicator.setColors(selectedColor);
                return lineIndicator;
            }
        });
        // Setting the navigator attaches it to the indicator, and the adapter is then asked for
        // its views.
        indicator.setNavigator(navigator);
        IndicatorBinder.bind(indicator, viewPager);
    }
}
