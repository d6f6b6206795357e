/*
 * Shows four order lists, one fragment per order status, in a ViewPager2 that is driven by a
 * TabLayout. initData sets the immersive bar and calls initViews. initViews pads the title bar,
 * builds the fragments in tab order and links tabs and pages both ways: selecting a tab sets the
 * page, and selecting a page moves the tab indicator. Swiping is turned off, so pages change only
 * through the tabs. Clicks on the back and find views arrive through onViewClicked.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.google.android.material.tabs.TabLayout;
import com.zenleno.app.R;
import com.zenleno.app.adapter.base.ViewPager2FragmentAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseActivity;
import com.zenleno.app.ui.fragment.PddOrderFragment;
import com.zenleno.app.utils.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼多多订单列表，按订单状态分为四个标签页
 */
public class PddOrderActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {


    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tablayout_pdd_order)
    TabLayout tablayout_pdd_order;
    @BindView(R.id.viewpager2_pdd_order)
    ViewPager2 viewpager2_pdd_order;
    @BindView(R.id.iv_pdd_order_find)
    ImageView iv_pdd_order_find;


    private ViewPager2FragmentAdapter viewPagerAdapter;
    /**
     * Filled in initViews. The list index equals the page index and the tab position, which
     * onTabSelected relies on.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        ImmersiveBarUtils.setImmersive(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // The title bar is pushed down by AppManager.statusBarHeight pixels of top padding.
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("拼多多订单");
        // The second argument runs from 0 to 3 in the same order the tabs are added below, so each
        // fragment sits under its matching tab.
        fragments.add(0, PddOrderFragment.newInstance(null, 0));
        fragments.add(1, PddOrderFragment.newInstance(null, 1));
        fragments.add(2, PddOrderFragment.newInstance(null, 2));
        fragments.add(3, PddOrderFragment.newInstance(null, 3));
        viewPagerAdapter = new ViewPager2FragmentAdapter(this, fragments);
        viewpager2_pdd_order.setAdapter(viewPagerAdapter);
        TabLayout.Tab one = tablayout_pdd_order.newTab();
        TabLayout.Tab two = tablayout_pdd_order.newTab();
        TabLayout.Tab three = tablayout_pdd_order.newTab();
        TabLayout.Tab four = tablayout_pdd_order.newTab();
        tablayout_pdd_order.addTab(one.setText("进行中"));
        tablayout_pdd_order.addTab(two.setText("结算中"));
        tablayout_pdd_order.addTab(three.setText("已完成"));
        tablayout_pdd_order.addTab(four.setText("已失效"));
        tablayout_pdd_order.addOnTabSelectedListener(this);
        viewpager2_pdd_order.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // setScrollPosition only moves the indicator and does not select a tab. It
                // therefore does not call onTabSelected, which would call setCurrentItem again.
                tablayout_pdd_order.setScrollPosition(position, 0.0f, false);
            }
        });
        // For four pages, a limit of 4 covers every other page on either side, so all fragments
        // stay created once laid out.
        viewpager2_pdd_order.setOffscreenPageLimit(4);
        // Swiping is disabled, so pages move only through onTabSelected.
        viewpager2_pdd_order.setUserInputEnabled(false);
    }


    @OnClick({R.id.iv_pdd_order_find, R.id.linear_left_back})
    public void onViewClicked(View view) {
        // Both ids reach this method through the debounced listeners set in
        // PddOrderActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.iv_pdd_order_find:
                if (ClickThrottle.isRepeatClick(R.id.iv_pdd_order_find)) {
                    return;
                }
               
                break;
            default:
                break;
        }
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdd_order;
    }

    @Override
    protected Activity getActivity2() {
        return PddOrderActivity.this;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Passing false switches the page with no animation. The tab position maps straight to the
        // page index, since the fragments were added in tab order.
        viewpager2_pdd_order.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
