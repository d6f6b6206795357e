/*
 * Hosts a tab strip and a ViewPager2 of child fragments, with one tab and one fragment for each
 * LabelInfo in the list given to the constructor. The constructor wires the indicator to the pager
 * and builds the fragment list, but the pager has no adapter until refreshAdapter is first called;
 * later calls only notify the existing adapter. Tapping a tab switches to that page without
 * animation and scrolls its list to the top, and page changes drive the indicator through a
 * FragmentContainerHelper. getCurrentRecycler returns the visible page's ChildRecyclerView and
 * also stores it in the public currentRecycler field.
 */
package com.zenleno.app.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenleno.app.R;
import com.zenleno.app.adapter.base.ViewPager2FragmentAdapter;
import com.zenleno.app.bean.LabelInfo;
import com.zenleno.app.customview.ChildRecyclerView;
import com.zenleno.app.customview.ScaleTransitionTitleView;
import com.zenleno.app.ui.fragment.DouYinLiveChildFragment;
import com.zenleno.app.ui.fragment.JDChildFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyCategoryViewHolder extends RecyclerView.ViewHolder {
    private MagicIndicator indicator;
    private ViewPager2 viewPager;
    private ViewPager2FragmentAdapter pagerAdapter;

    /**
     * addFragments fills this list once, in the same order as categories, so index i holds the
     * fragment for tab i; the pager adapter is handed this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Context context;
    private FragmentActivity activity;
    /**
     * Holds the last recycler found by getCurrentRecycler; it keeps its old value when the current
     * fragment matches neither known type.
     */
    public ChildRecyclerView currentRecycler;

    private ArrayList<LabelInfo> categories;


    public MyCategoryViewHolder(@NonNull View itemView, FragmentActivity activity, Context context,ArrayList<LabelInfo> categories) {
        super(itemView);
        this.context=context;
        this.activity=activity;
        this.categories=categories;
        indicator = itemView.findViewById(R.id.magic_indicator5);
        viewPager = itemView.findViewById(R.id.vp_jd_child);
        // The indicator takes its tab count and titles from categories, the same list that
        // addFragments walks, which keeps tab i and page i matched.
        setupIndicator(viewPager);
        addFragments(categories);

    }

    /**
     * 栏目索引适配器和其他属性的设置
     *
     * @param viewPager 视图分页
     */
    private void setupIndicator(ViewPager2 viewPager) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode makes the tabs share the width of the strip instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                ScaleTransitionTitleView simplePagerTitleView = new ScaleTransitionTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MyCategoryViewHolder.this.context, R.color.color_333333));
                simplePagerTitleView.setText(categories.get(position).getLabel());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Jumps straight to the page with no scroll animation, then resets that
                        // page's list to its first row; the null check covers a recycler that is
                        // not available.
                        viewPager.setCurrentItem(position, false);
                        ChildRecyclerView currentRecycler = getCurrentRecycler();
                        if (null != currentRecycler) {
                            currentRecycler.scrollToPosition(0);
                        }
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 14dp width set next, not at the title
                // width; the two colors are theme resources read through the holder's own context.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 14));
                indicator.setColors(MyCategoryViewHolder.this.context.getResources().getColor(R.color.color_norm_main_theme2),
                        MyCategoryViewHolder.this.context.getResources().getColor(R.color.color_norm_main_theme4));

                return indicator;
            }


        });
        indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {

                return UIUtil.dip2px(context, 2);//栏目标签间距
            }
        });

        // Every page change, from any source, reaches the helper through onPageSelected, which
        // moves the indicator with a 300ms overshoot animation.
        FragmentContainerHelper helper = new FragmentContainerHelper(indicator);
        helper.setInterpolator(new OvershootInterpolator(2.0f));
        helper.setDuration(300);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                helper.handlePageSelected(position);
            }
        });

    }

    /**
     * A sort order other than 0 or 1 gets the same fragment as 0, so there is one fragment per
     * tab.
     */
    private void addFragments(ArrayList<LabelInfo> categories) {
        for (int i = 0; i < categories.size(); i++) {
            // Each fragment is added at index i, which here always equals the list's current size,
            // so the call appends in tab order; a DouYin page also receives its tab index.
            int level = categories.get(i).getLevel();
            switch (categories.get(i).getSortOrder()) {
                default:
                case 0:
                    fragments.add(i, JDChildFragment.newInstance(level));
                    break;
                case 1:
                    fragments.add(i, DouYinLiveChildFragment.newInstance(i, level));
                    break;
            }
        }

    }


    public ChildRecyclerView getCurrentRecycler() {
        // Expects fragments to hold an entry at the pager's current item, so at least one category
        // must exist.
        int currentItem = viewPager.getCurrentItem();
        Fragment fragment = fragments.get(currentItem);
        if (fragment instanceof JDChildFragment) {
            currentRecycler = ((JDChildFragment) fragments.get(currentItem)).getChildRecyclerView();
        } else if (fragment instanceof DouYinLiveChildFragment) {
            currentRecycler = ((DouYinLiveChildFragment) fragments.get(currentItem)).getChildRecyclerView();
        }
        return currentRecycler;
    }

    public void refreshAdapter(){
        if (pagerAdapter==null){
            // The first call creates the adapter from the activity and the fragment list, so it
            // must come after the constructor has filled fragments.
            pagerAdapter = new ViewPager2FragmentAdapter(activity,fragments);
            viewPager.setAdapter(pagerAdapter);
            // ViewPager2 refuses a limit of 0, which a start without home data (no categories) gives.
            viewPager.setOffscreenPageLimit(Math.max(fragments.size(), 1));
            // Swiping is turned off, so pages change only through tab taps or setCurrentItem calls
            // from code.
            viewPager.setUserInputEnabled(false);
        }else {
            pagerAdapter.notifyDataSetChanged();
        }
    }

}
