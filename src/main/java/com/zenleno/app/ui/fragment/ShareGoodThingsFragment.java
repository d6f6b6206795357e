/*
 * Builds a tab bar over a ViewPager2 in which each tab is a group and each page is a
 * ThingsPickFragment made from that group's name and options. initView binds views, passes
 * layout_main_indicator to StatusBarUtils.setTransparentStatus and attaches a ThingsPresenter.
 * initData fills the tabs list with three local groups and asks the presenter for categories. The
 * bar and pager are built only in showData, which replaces the list's contents with the delivered
 * groups and calls setupTabs. The field, the navigator adapter and the pager adapter all share the
 * same tabs list object.
 */
package com.zenleno.app.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenleno.app.R;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.GroupList;
import com.zenleno.app.things.contract.ThingsContract;
import com.zenleno.app.things.presenter.ThingsPresenter;
import com.zenleno.app.utils.toast.IndicatorBinder;
import com.zenleno.app.utils.view.StatusBarUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ShareGoodThingsFragment extends LazyFragment<ThingsPresenter> implements ThingsContract.View2 {
    private ArrayList<GroupList.Group> tabs;
    @BindView(R.id.layout_main_indicator)
    RelativeLayout layout_main_indicator;
    @BindView(R.id.main_indicator)
    MagicIndicator main_indicator;
    @BindView(R.id.viewpager)
    ViewPager2 mViewPager;
    private SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * Bound in initView only while null and cleared in onDestroyView, so a recreated view is bound
     * afresh.
     */
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields before the presenter is detached.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (null != presenter) {
            presenter.detach();
        }
        super.onDestroyView();
    }

    @Override
    protected void initView(View rootView) {
        if (null == unbinder) {
            unbinder = ButterKnife.bind(this, rootView);
        }
        StatusBarUtils.setTransparentStatus(getActivity(), layout_main_indicator, true);
        presenter = new ThingsPresenter();
        presenter.attachView(this);

    }

    @Override
    protected void initData() {
        tabs = new ArrayList<>();
        GroupList.Group group1 = new GroupList.Group();
        // Each group stores a one-letter code through setName and its display text through
        // setGroupId. setupTabs shows getGroupId as the tab title, and the pager hands getName to
        // each page.
        group1.setName("c");
        group1.setGroupId("优惠线报");

        ArrayList<GroupList.Group.Option> options = new ArrayList<>();
        options.add(new GroupList.Group.Option("4", "全部", ""));
        options.add(new GroupList.Group.Option("5", "天猫", ""));
        options.add(new GroupList.Group.Option("2", "天猫超市", ""));
        options.add(new GroupList.Group.Option("6", "京东", ""));

        group1.setOptions(options);

        GroupList.Group group = new GroupList.Group();
        group.setName("a");
        group.setGroupId("每日精选");
        ArrayList<GroupList.Group.Option> options2 = new ArrayList<>();
        // These options get only a code, unlike the three-argument options of the other two
        // groups.
        GroupList.Group.Option option1 = new GroupList.Group.Option();
        option1.setCode("全部");
        options2.add(option1);
        GroupList.Group.Option option2 = new GroupList.Group.Option();
        option2.setCode("吃货福利");
        options2.add(option2);
        GroupList.Group.Option option3 = new GroupList.Group.Option();
        option3.setCode("日用百货");
        options2.add(option3);
        GroupList.Group.Option option4 = new GroupList.Group.Option();
        option4.setCode("个护美妆");
        options2.add(option4);
        GroupList.Group.Option option5 = new GroupList.Group.Option();
        option5.setCode("母婴亲子");
        options2.add(option5);

        group.setOptions(options2);


        GroupList.Group group2 = new GroupList.Group();
        group2.setName("b");
        group2.setGroupId("营销素材");
        ArrayList<GroupList.Group.Option> options3 = new ArrayList<>();
        options3.add(new GroupList.Group.Option("4", "全部", ""));
        options3.add(new GroupList.Group.Option("5", "早安心语", ""));
        group2.setOptions(options3);

        // The order of adding is the tab order: group1 first, then group, then group2.
        tabs.add(group1);
        tabs.add(group);
        tabs.add(group2);

        // showData clears the list before adding the fetched groups, so the tabs that appear are
        // the fetched ones, not these three.
        presenter.fetchCategories();
    }

    private void setupTabs(final ArrayList<GroupList.Group> tabs) {
        main_indicator.setBackgroundColor(Color.WHITE);
        // A fresh navigator is built on each call, so every showData delivery rebuilds the whole
        // bar.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getContext());
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list by reporting no tabs.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is made for each index and holds the inflated
                // tab_custom_index_good_things layout.
                final CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(getContext());
                View customIndexTabLayout = LayoutInflater.from(context)
                        .inflate(R.layout.tab_custom_index_good_things, null);
                final TextView tabTv = (TextView) customIndexTabLayout.findViewById(R.id.tv_tab);
                final View tabIndicator = customIndexTabLayout.findViewById(R.id.indicator_container);
                tabTv.setText(tabs.get(index).getGroupId());
                simplePagerTitleView.setContentView(customIndexTabLayout);
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Only the selected tab shows its indicator_container; onDeselected hides
                        // it again on the tab that loses selection.
                        tabIndicator.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tabIndicator.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                });
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that tab's page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No bar-wide indicator is supplied; the per-tab indicator_container marks the
                // selection instead.
                return null;
            }
        });
        main_indicator.setNavigator(commonNavigator);
        // Keeps every tab page alive. ViewPager2 rejects a limit of 0, so the limit is only set
        // when there are tabs.
        if (!tabs.isEmpty()) {
            mViewPager.setOffscreenPageLimit(tabs.size());
        }

        // The Fragment constructor ties the pages to this fragment's child fragment manager and
        // lifecycle.
        mViewPager.setAdapter(new ThingsPagerAdapter(this, tabs));
        IndicatorBinder.bind(main_indicator,
                mViewPager);
    }


    @Override
    public void showData(Object data) {
        // Data that is not an ArrayList is ignored. The element type is not checked, so a list of
        // other objects fails only when a group method is called on one of its items.
        if (data instanceof ArrayList) {
            ArrayList<GroupList.Group> groups = (ArrayList<GroupList.Group>) data;
            tabs.clear();
            tabs.addAll(groups);
            setupTabs(tabs);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Empty, so a failed fetch changes nothing on screen and leaves the bar and pager unbuilt.
     */
    @Override
    public void showError(Throwable e) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_share_good_things;
    }

    /**
     * Builds pages from the shared tabs list, and getItemCount follows that list's size.
     */
    private static class ThingsPagerAdapter extends FragmentStateAdapter {
        private ArrayList<GroupList.Group> tabs;

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // A new ThingsPickFragment is made each time ViewPager2 asks for the page at a
            // position.
            return pickFragment(position);
        }

        /**
         * Variant for an activity host; setupTabs uses the Fragment variant below.
         */
        public ThingsPagerAdapter(@NonNull FragmentActivity fragment, ArrayList<GroupList.Group> tabs) {
            super(fragment);
            this.tabs = tabs;
        }

        public ThingsPagerAdapter(@NonNull Fragment fragment, ArrayList<GroupList.Group> tabs) {
            super(fragment);
            this.tabs = tabs;
        }

        @NonNull
        public ThingsPickFragment pickFragment(int position) {
            return ThingsPickFragment.newInstance(tabs.get(position).getName(), tabs.get(position).getOptions());
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }
    }
}
