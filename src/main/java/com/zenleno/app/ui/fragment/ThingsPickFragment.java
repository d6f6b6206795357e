/*
 * Shows a row of category tabs above a ViewPager2 that holds one page per category option passed
 * in through the arguments. newInstance stores the option list and a parent id in a Bundle.
 * initView reads them back in setupTabs and builds a tab title view for each option; each tab
 * switches its colours and background when selected or deselected, and tapping it moves the pager
 * to that position. A pager adapter creates a ThingsPickSubFragment for each option, and
 * IndicatorBinder.bind is then given both the indicator and the pager. lazyLoad and the loading
 * callbacks do nothing here.
 */
package com.zenleno.app.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenleno.app.R;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.GroupList;
import com.zenleno.app.utils.toast.IndicatorBinder;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ThingsPickFragment extends LazyFragment {

    @BindView(R.id.sub_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.sub_viewpager)
    ViewPager2 mViewPager;
    @BindView(R.id.user_pop_choice_things_category)
    LinearLayout user_pop_choice_things_category;
    @BindView(R.id.recycleView_things_category)
    RecyclerView recycleView;
    @BindView(R.id.img_arrow_select)
    ImageView img_arrow;
    /**
     * Filled from the "data" argument in setupTabs; it stays null when there are no arguments, and
     * then no tabs or pages are set up.
     */
    public ArrayList<GroupList.Group.Option> categories;
    private String parentId;

    /**
     * Options go under "data" and parentId under "parentId"; setupTabs reads the same keys back,
     * so both places must change together.
     */
    public static ThingsPickFragment newInstance(String parentId, ArrayList<GroupList.Group.Option> categories) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", categories);
        args.putString("parentId", parentId);
        ThingsPickFragment fragment = new ThingsPickFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_things_pick_v2;
    }

    @Override
    protected void initView(View view) {
        setupTabs();
    }

    @Override
    protected void lazyLoad() {

    }

    private void setupTabs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            categories = bundle.getParcelableArrayList("data");
            parentId = bundle.getString("parentId");
        }
        // Without a category list the indicator and the pager are left without adapters.
        if (categories != null) {
            // The arrow is hidden for six or fewer categories: with 4 options it is gone, and with
            // 7 it stays visible.
            if (categories.size() <= 6) {
                img_arrow.setVisibility(View.GONE);
            }
            magicIndicator.setBackgroundColor(Color.WHITE);
            net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getActivity());
            commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return categories.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int position) {
                    // A fresh content view is inflated for each position, and its title and
                    // container are captured by the change listener below, so each tab recolours
                    // only itself.
                    CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(getContext());
                    View v = LayoutInflater.from(context).inflate(R.layout.tab_custom_sub_index_good_things, (ViewGroup) null);
                    TextView title = v.findViewById(R.id.tv_tab);
                    LinearLayout container = v.findViewById(R.id.linear_base);
                    // The tab text is the option's code, the same value ThingsPickPagerAdapter
                    // passes to each page as its biRoute argument.
                    title.setText(categories.get(position).getCode());
                    simplePagerTitleView.setContentView(v);
                    simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int i, int i1) {
                            title.setTextColor(getResources().getColor(R.color.color_white));
                            container.setBackgroundResource(R.drawable.shape_fe3639_conner_18dp);
                        }

                        @Override
                        public void onDeselected(int i, int i1) {
                            title.setTextColor(getResources().getColor(R.color.color_666666));
                            container.setBackgroundResource(R.drawable.shape_radius_d8d8d8_18dp);
                        }

                        @Override
                        public void onLeave(int i, int i1, float v, boolean b) {

                        }

                        @Override
                        public void onEnter(int i, int i1, float v, boolean b) {

                        }
                    });
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewPager.setCurrentItem(position);
                        }
                    });

                    return simplePagerTitleView;
                }


                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // No indicator view is supplied; the selected tab is shown only by the colours
                    // set in onSelected.
                    return null;
                }

            });


            magicIndicator.setNavigator(commonNavigator);
            // The offscreen limit equals the category count, so every page stays alive once
            // created; with many categories all of them stay in memory. The limit is never below one.
            mViewPager.setOffscreenPageLimit(Math.max(1, categories.size()));
            mViewPager.setAdapter(new ThingsPickPagerAdapter(this, categories));
            // Runs only after both the navigator and the pager adapter are set, so both views are
            // fully configured when they are handed over.
            IndicatorBinder.bind(magicIndicator, mViewPager);
        }
    }

    /**
     * Maps each position to one category option; it holds the same list object as the fragment, so
     * its count matches the number of tabs.
     */
    private static class ThingsPickPagerAdapter extends FragmentStateAdapter {
        ArrayList<GroupList.Group.Option> categories;

        public ThingsPickPagerAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<GroupList.Group.Option> categories) {
            super(fragmentActivity);
            this.categories = categories;
        }

        public ThingsPickPagerAdapter(@NonNull Fragment fragment, ArrayList<GroupList.Group.Option> categories) {
            super(fragment);
            this.categories = categories;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            // The first two arguments are empty strings, so the page receives empty "parentId" and
            // "eventRouterName" values; only the option and its code carry data.
            return ThingsPickSubFragment.newInstance("", "", categories.get(position).getCode(), categories.get(position));
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }

    /**
     * Receives clicks on the arrow image through the generated binding's debouncing listener.
     */
    @OnClick
    public void onViewClicked(View v) {
        v.getId();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void hideLoading() {

    }
}
