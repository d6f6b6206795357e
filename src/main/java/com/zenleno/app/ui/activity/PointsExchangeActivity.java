/*
 * Builds a points-exchange screen that pages between two PointsExchangeFragment instances under a
 * tab strip, with a back button and a link to UserOrderActivity. initData first makes the bar
 * immersive and pushes the title below the status bar, then calls initViews. initViews fills
 * tabTitleList before it creates the fragments and the navigator, because the fragment count and
 * the tab count are both read from that list. The pages change only when a tab is tapped, since
 * swiping is turned off.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.adapter.base.ViewPager2FragmentAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseActivity;
import com.zenleno.app.ui.fragment.PointsExchangeFragment;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.toast.IndicatorBinder;
import com.zenleno.app.widget.TabIndicatorView;
import com.zenleno.app.widget.TabTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 积分商城: one PointsExchangeFragment per gift type (0 goods, 1 virtual), and the way to the
 * user's exchanged gifts (UserOrderActivity).
 */
public class PointsExchangeActivity extends BaseActivity {

    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.layout_points_exchange_title)
    LinearLayout layout_points_exchange_title;
    @BindView(R.id.viewpager2_points_mall)
    ViewPager2 viewpager2_points_mall;
    @BindView(R.id.magic_indicator_points_mall)
    MagicIndicator magic_indicator_points_mall;

    /**
     * Decides both how many fragments are made and how many tabs getCount reports, so adding a
     * title adds a page and a tab together.
     */
    private List<String> tabTitleList = new ArrayList<>();
    /**
     * Handed to the pager adapter as-is and filled only once in initViews, so calling initViews
     * again would double both pages and titles.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        // The immersive bar lets content draw under the status bar, so the title gets top padding
        // of AppManager.statusBarHeight to stay visible.
        layout_points_exchange_title.setPadding(0, AppManager.statusBarHeight, 0, 0);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        tabTitleList.add("实物礼品");
        tabTitleList.add("虚拟礼品");
        // Page i asks for gift type i; the fragments take no colours from here.
        for (int i = 0; i < tabTitleList.size(); i++) {
            // The loop index is the gift type, so the first title always pairs with type 0 and the
            // second with type 1.
            fragments.add(PointsExchangeFragment.newInstance(null, i));
        }
        // The adapter gets the same list object that was just filled, so every fragment exists
        // before the pager asks for a page.
        viewpager2_points_mall.setAdapter(new ViewPager2FragmentAdapter(this, fragments));
        initMagicIndicator(viewpager2_points_mall);
        // This runs after initMagicIndicator, so the indicator already has its navigator when it
        // is bound to the pager.
        IndicatorBinder.bind(magic_indicator_points_mall, viewpager2_points_mall);
        // With two pages, a limit equal to the page count keeps the page that is not shown alive,
        // so switching tabs does not recreate its fragment.
        viewpager2_points_mall.setOffscreenPageLimit(fragments.size());
        // Because swiping is disabled, the tab click listeners are the only way this screen
        // changes page.
        viewpager2_points_mall.setUserInputEnabled(false);
    }

    /**
     * The navigator adapter reads tabTitleList at call time, so the titles must be in place before
     * this is called.
     */
    private void initMagicIndicator(final ViewPager2 viewPager) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                TabTitleView titleView = new TabTitleView(context);
                titleView.setText(tabTitleList.get(position));
                titleView.setTextColor(Color.parseColor("#333333"));
                titleView.setClipColor(Color.WHITE);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured per title view, so each tab always jumps to the
                        // page with the same index.
                        viewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TabIndicatorView backgroundIndicator = new TabIndicatorView(context);
                // The indicator's radius and Y offset are both half its 22dp height; at a density
                // of 2 that is 44 px high, with a 22 px radius and a 22 px offset.
                float lineHeight = UIUtil.dip2px(context, 22);
                backgroundIndicator.setLineHeight(lineHeight);
                backgroundIndicator.setRoundRadius(lineHeight / 2);
                backgroundIndicator.setYOffset(lineHeight / 2);
                return backgroundIndicator;
            }
        });
        magic_indicator_points_mall.setNavigator(commonNavigator);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_exchange;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @OnClick({R.id.linear_left_back, R.id.tv_my_points_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_my_points_order:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    ActivityNavigator.start(this, UserOrderActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
