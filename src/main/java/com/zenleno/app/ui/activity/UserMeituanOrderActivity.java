/*
 * Shows four order lists in a fixed tab row. initViews creates four MeituanOrderFragment pages
 * indexed 0 to 3, sets them on the pager, then adds four tabs with fixed labels in the same order.
 * Selecting a tab jumps the pager to the same index, and a page change moves the tab indicator.
 * Swiping is off, so pages change only through the tabs; the back view closes the screen.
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
import com.zenleno.app.ui.fragment.MeituanOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class UserMeituanOrderActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tablayout_meituan_order)
    TabLayout tablayout_meituan_order;
    @BindView(R.id.viewpager2_meituan_order)
    ViewPager2 viewpager2_meituan_order;
    /**
     * Pages by tab index; position n matches the nth tab added below.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager2FragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.applyImmersiveBar(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {

        // Pushes the title row down by the status bar height so it clears the status bar.
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("美团订单");

        // Each page gets null and its own index 0 to 3, which matches the order of the tabs added
        // below.
        fragments.add(0, MeituanOrderFragment.newInstance(null, 0));
        fragments.add(1, MeituanOrderFragment.newInstance(null, 1));
        fragments.add(2, MeituanOrderFragment.newInstance(null, 2));
        fragments.add(3, MeituanOrderFragment.newInstance(null, 3));
        adapter = new ViewPager2FragmentAdapter(this, fragments);
        // The adapter is set before the tabs exist; they are tied only through index, so both
        // lists must keep four entries in the same order.
        viewpager2_meituan_order.setAdapter(adapter);

        TabLayout.Tab every = tablayout_meituan_order.newTab();
        TabLayout.Tab ac = tablayout_meituan_order.newTab();
        TabLayout.Tab ef = tablayout_meituan_order.newTab();
        TabLayout.Tab tm = tablayout_meituan_order.newTab();

        tablayout_meituan_order.addTab(every.setText("进行中"));
        tablayout_meituan_order.addTab(ac.setText("结算中"));
        tablayout_meituan_order.addTab(ef.setText("已完成"));
        tablayout_meituan_order.addTab(tm.setText("已失效"));
        // Registered after the four addTab calls, so adding them does not call setCurrentItem.
        tablayout_meituan_order.addOnTabSelectedListener(this);
        viewpager2_meituan_order.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Moves only the indicator without selecting the tab, so onTabSelected is not
                // called again from here.
                tablayout_meituan_order.setScrollPosition(position, 0f, false);
            }
        });
        // 4 equals the page count, so all four lists stay alive once created.
        viewpager2_meituan_order.setOffscreenPageLimit(4);
        // With swiping off, onTabSelected is the only path to change page.
        viewpager2_meituan_order.setUserInputEnabled(false);
    }

    @OnClick({R.id.linear_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_meituan_order;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position maps straight to the page index; false skips the scroll animation.
        viewpager2_meituan_order.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
