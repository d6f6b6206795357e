/*
 * Shows orders in four pages switched by tabs, with a search icon that opens
 * TaobaoOrderSearchActivity. initViews builds one TaobaoOrderFragment per status index 0 to 3 and
 * adds four tabs in the same order. It keeps tab and page in step both ways: a selected tab sets
 * the pager's current item, and a page change moves the tab indicator. Swiping is turned off, so
 * the tabs are the only way to change pages.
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
import com.zenleno.app.ui.fragment.TaobaoOrderFragment;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class TaobaoOrderActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tablayout_taobao_order)
    TabLayout tablayout_taobao_order;
    @BindView(R.id.viewpager2_taobao_order)
    ViewPager2 viewpager2_taobao_order;
    @BindView(R.id.iv_taobao_order_find)
    ImageView iv_taobao_order_find;

    private ViewPager2FragmentAdapter pagerAdapter;
    /**
     * Pages are stored in tab order. Each fragment's index must equal its tab's position, because
     * onTabSelected uses the tab position directly as the page index.
     */
    private List<Fragment> fragments=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Immersive styling is applied first; initViews then pads the title row by the status bar
        // height.
        ImmersiveBarUtils.applyImmersiveBar(this);
        initViews();
        initListeners();

    }

    @Override
    protected void initViews() {
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0,0);
        tv_top_title.setText("淘宝订单");
        // Each fragment gets a null first argument and its status index; the fragment at index i
        // is shown by the i-th tab added below.
        fragments.add(0, TaobaoOrderFragment.newInstance(null, 0));
        fragments.add(1, TaobaoOrderFragment.newInstance(null, 1));
        fragments.add(2, TaobaoOrderFragment.newInstance(null, 2));
        fragments.add(3, TaobaoOrderFragment.newInstance(null, 3));
        pagerAdapter = new ViewPager2FragmentAdapter(this, fragments);
        viewpager2_taobao_order.setAdapter(pagerAdapter);
        TabLayout.Tab tab1 = tablayout_taobao_order.newTab();
        TabLayout.Tab tab2 = tablayout_taobao_order.newTab();
        TabLayout.Tab tab3 = tablayout_taobao_order.newTab();
        TabLayout.Tab tab4 = tablayout_taobao_order.newTab();
        tablayout_taobao_order.addTab(tab1.setText("进行中"));
        tablayout_taobao_order.addTab(tab2.setText("结算中"));
        tablayout_taobao_order.addTab(tab3.setText("已完成"));
        tablayout_taobao_order.addTab(tab4.setText("已失效"));
        // Registered after the four tabs are added, so the automatic selection of the first added
        // tab does not call onTabSelected.
        tablayout_taobao_order.addOnTabSelectedListener(this);
        // setScrollPosition moves only the indicator, not the tab selection, so it does not fire
        // onTabSelected and loop back into the pager.
        viewpager2_taobao_order.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tablayout_taobao_order.setScrollPosition(position,0f,false);
            }
        });
        // With four pages, a limit of 4 keeps all four created together and retained while tabs
        // are switched.
        viewpager2_taobao_order.setOffscreenPageLimit(4);
        // Swiping is disabled, so only a tab tap changes the page.
        viewpager2_taobao_order.setUserInputEnabled(false);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.iv_taobao_order_find,R.id.linear_left_back})
    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.iv_taobao_order_find:
                // A click that ClickThrottle reports as a repeat does not open the search screen
                // again.
                if(!ClickThrottle.isRepeatClick(R.id.iv_taobao_order_find)){
                    ActivityNavigator.start(TaobaoOrderActivity.this, TaobaoOrderSearchActivity.class);
                }
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // false skips the scroll animation and jumps straight to the page.
        viewpager2_taobao_order.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobao_order;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected Activity getActivity2() {
        return this;
    }


}
