/*
 * Shows an order list split into four status tabs, each tab backed by its own VipOrderFragment
 * page. initData applies the immersive bar and then builds the views. Four fragments, indexed 0 to
 * 3, feed a ViewPager2 adapter, and four tabs are added in the same order, so a tab's position
 * equals its page index. Selecting a tab moves the pager, and a page change moves the tab
 * indicator back, keeping the two in step. Swiping is off, so the user changes pages through the
 * tabs.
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
import com.zenleno.app.ui.fragment.VipOrderFragment;
import com.zenleno.app.utils.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 唯品会订单
 */
public class VipOrderActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Assigned by VipOrderActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.tablayout_vip_order)
    TabLayout tablayout_vip_order;
    @BindView(R.id.viewpager2_vip_order)
    ViewPager2 viewpager2_vip_order;
    @BindView(R.id.iv_vip_order_find)
    ImageView iv_vip_order_find;


    /**
     * Pages in tab order. The list index is also the value passed to VipOrderFragment.newInstance.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager2FragmentAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The immersive bar is applied before initViews sets the title padding.
        ImmersiveBarUtils.setImmersive(this);
        initViews();
        initListeners();
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initViews() {
        // Top padding comes from AppManager.statusBarHeight, pushing the title bar down by that many
        // pixels.
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("唯品会订单");
        // The explicit indices keep fragment i, built with newInstance(i), under tab position i.
        // For example, the third tab (position 2) shows the fragment built with newInstance(2).
        fragments.add(0, VipOrderFragment.newInstance(0));
        fragments.add(1, VipOrderFragment.newInstance(1));
        fragments.add(2, VipOrderFragment.newInstance(2));
        fragments.add(3, VipOrderFragment.newInstance(3));

        pagerAdapter = new ViewPager2FragmentAdapter(this, fragments);
        viewpager2_vip_order.setAdapter(pagerAdapter);

        // The listener is registered only after all four tabs exist. The first addTab selects tab
        // 0 automatically, so setup makes no setCurrentItem call, and the pager already starts on
        // page 0.
        TabLayout.Tab jxz = tablayout_vip_order.newTab();
        TabLayout.Tab jy = tablayout_vip_order.newTab();
        TabLayout.Tab yyc = tablayout_vip_order.newTab();
        TabLayout.Tab yss = tablayout_vip_order.newTab();
        tablayout_vip_order.addTab(jxz.setText("进行中"));
        tablayout_vip_order.addTab(jy.setText("结算中"));
        tablayout_vip_order.addTab(yyc.setText("已完成"));
        tablayout_vip_order.addTab(yss.setText("已失效"));
        tablayout_vip_order.addOnTabSelectedListener(this);
        viewpager2_vip_order.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // setScrollPosition only moves the indicator and does not select the tab.
                // onTabSelected is therefore not fired again, and the two listeners cannot loop.
                tablayout_vip_order.setScrollPosition(position, 0f, false);
            }
        });
        // Keeps up to four pages on each side of the current one. With four pages that covers all
        // of them, so a created fragment stays alive across tab switches.
        viewpager2_vip_order.setOffscreenPageLimit(4);
        viewpager2_vip_order.setUserInputEnabled(false);
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Reached through the debounced listeners in the binding class. linear_left_back has no field
     * here, only this click binding.
     */
    @OnClick({R.id.linear_left_back, R.id.iv_vip_order_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.iv_vip_order_find:
                ClickThrottle.isRepeatClick(R.id.iv_vip_order_find);
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used directly as the page index. Passing false jumps to the page
        // without a smooth scroll.
        viewpager2_vip_order.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
