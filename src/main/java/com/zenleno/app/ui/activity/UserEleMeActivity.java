/*
 * Shows two EleMeFragment pages under a tab bar, one per entry of tabTitles. initViews builds each
 * page and its tab together, so their indexes match. It links them both ways: a selected tab moves
 * the pager, and a selected page moves the tab indicator. Swiping is off, so the tabs are the only
 * way to switch pages.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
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
import com.zenleno.app.ui.fragment.EleMeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 饿了么: one EleMeFragment per kind of Eleme share link (0 takeout, 1 grocery), each with its
 * own tab.
 */
public class UserEleMeActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Its length fixes the page count, the tab count and the offscreen limit.
     */
    private static final String[] tabTitles = new String[]{"外卖红包", "果蔬商超"};

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tablayout_take_out_ele)
    TabLayout tablayout_take_out_ele;
    @BindView(R.id.viewpager2_take_out_ele)
    ViewPager2 viewpager2_take_out_ele;

    /**
     * Filled once in tab order by initViews and passed to ViewPager2FragmentAdapter, which serves
     * page i from element i.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("饿了么");
        // Page i is built with argument i and sits under tab i.
        for (int i = 0; i < tabTitles.length; i++) {
            // The first argument is always null here; only the index differs between the pages.
            fragments.add(EleMeFragment.newInstance(null, i));
            tablayout_take_out_ele.addTab(tablayout_take_out_ele.newTab().setText(tabTitles[i]));
        }
        viewpager2_take_out_ele.setAdapter(new ViewPager2FragmentAdapter(this, fragments));
        // Added after the tabs are built, so the first tab's automatic selection during addTab
        // fires no callback; the pager starts on page 0 anyway.
        tablayout_take_out_ele.addOnTabSelectedListener(this);
        viewpager2_take_out_ele.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // setScrollPosition moves only the indicator and selects no tab, so onTabSelected
                // is not triggered again.
                tablayout_take_out_ele.setScrollPosition(position, 0.0f, false);
            }
        });
        // Equal to the page count, so both fragments stay alive after they are first created.
        viewpager2_take_out_ele.setOffscreenPageLimit(tabTitles.length);
        // Swiping is off; pages change only through the tabs.
        viewpager2_take_out_ele.setUserInputEnabled(false);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.linear_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_ele_me;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Passing false switches pages immediately, with no smooth scroll.
        viewpager2_take_out_ele.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
