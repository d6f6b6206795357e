/*
 * Shows four order lists in a ViewPager2, each a SuningOrderFragment created with its index 0 to
 * 3. Above them sits a TabLayout whose four tabs are added in the same order, so tab position
 * equals page position. With user input disabled on the pager, pages change only through the tabs:
 * onTabSelected moves the pager, and the page callback moves the tab indicator to match. initViews
 * should run once, from initData, because it appends to the fragments list each time it runs.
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
import com.zenleno.app.ui.fragment.SuningOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class UserSuningOrderActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tablayout_suning_order)
    TabLayout tablayout_suning_order;
    @BindView(R.id.viewpager2_suning_order)
    ViewPager2 viewpager2_suning_order;
    /**
     * Holds the four pages in tab order; initViews hands this same list to the adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager2FragmentAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_suning_order;
    }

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
        // Unlike the step history screen, this screen applies the status-bar offset as top padding
        // of the title bar rather than as a margin.
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("苏宁订单");
        // Each add uses an index equal to the current size, so the four calls append in order, and
        // the argument to newInstance matches the tab position.
        fragments.add(0, SuningOrderFragment.newInstance(0));
        fragments.add(1, SuningOrderFragment.newInstance(1));
        fragments.add(2, SuningOrderFragment.newInstance(2));
        fragments.add(3, SuningOrderFragment.newInstance(3));
        pagerAdapter = new ViewPager2FragmentAdapter(this, fragments);
        viewpager2_suning_order.setAdapter(pagerAdapter);
        TabLayout.Tab tab1 = tablayout_suning_order.newTab();
        TabLayout.Tab tab2 = tablayout_suning_order.newTab();
        TabLayout.Tab tab3 = tablayout_suning_order.newTab();
        TabLayout.Tab tab4 = tablayout_suning_order.newTab();
        tablayout_suning_order.addTab(tab1.setText("进行中"));
        tablayout_suning_order.addTab(tab2.setText("结算中"));
        tablayout_suning_order.addTab(tab3.setText("已完成"));
        tablayout_suning_order.addTab(tab4.setText("已失效"));
        tablayout_suning_order.addOnTabSelectedListener(this);
        viewpager2_suning_order.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // setScrollPosition moves only the indicator and does not select the tab, so
                // onTabSelected does not fire again and no loop with the pager arises.
                tablayout_suning_order.setScrollPosition(position, 0, false);
            }
        });

        // A limit of 4 covers more than the three other pages, so every page stays within the
        // offscreen range and is kept alive rather than torn down.
        viewpager2_suning_order.setOffscreenPageLimit(4);
        //禁止左右滑动
        viewpager2_suning_order.setUserInputEnabled(false);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.linear_left_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.linear_left_back) {
            finish();
        }
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Passing false skips the smooth-scroll animation, so the page switches at once.
        viewpager2_suning_order.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
