/*
 * Shows three EarningsDetailFragment pages under a tab bar, one per entry of tabTitles. initViews
 * builds the fragments and the tabs in the same loop, so page i always matches tab i. It then
 * links the two both ways: selecting a tab moves the pager, and selecting a page moves the tab
 * indicator. The fragments list is filled once there and passed to ViewPager2FragmentAdapter.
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
import com.zenleno.app.ui.fragment.EarningsDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益报表: the income summary for today, yesterday and this month, the three entries
 * UserPresenter.loadIncome returns in that order; one EarningsDetailFragment each.
 */
public class UserEarningsDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, EarningsDetailFragment.OnFragmentInteractionListener {

    /**
     * Its length fixes the number of pages, tabs and the offscreen limit; adding a title adds a
     * page whose index goes to newInstance.
     */
    private static final String[] tabTitles = new String[]{"今日", "昨日", "本月"};

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tablayout_earnings_detail)
    TabLayout tablayout_earnings_detail;
    @BindView(R.id.viewpager2_earnings_detail)
    ViewPager2 viewpager2_earnings_detail;

    /**
     * Filled in tab order by initViews; the adapter serves page i from element i.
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
        tv_top_title.setText("收益报表");
        // Page i is built with argument i and sits under tab i.
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(EarningsDetailFragment.newInstance(i));
            tablayout_earnings_detail.addTab(tablayout_earnings_detail.newTab().setText(tabTitles[i]));
        }
        viewpager2_earnings_detail.setAdapter(new ViewPager2FragmentAdapter(this, fragments));
        // The listener is added after the tabs exist, so the automatic selection of the first tab
        // during addTab reaches no listener; the pager starts at page 0 anyway.
        tablayout_earnings_detail.addOnTabSelectedListener(this);
        viewpager2_earnings_detail.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // setScrollPosition only moves the indicator and does not select the tab, so it
                // never fires onTabSelected or loops back into setCurrentItem.
                tablayout_earnings_detail.setScrollPosition(position, 0.0f, false);
            }
        });
        // A limit equal to the page count keeps all three fragments alive once they are created,
        // so changing tabs does not rebuild them.
        viewpager2_earnings_detail.setOffscreenPageLimit(tabTitles.length);
        // Swiping is off; pages change only through the tabs.
        viewpager2_earnings_detail.setUserInputEnabled(false);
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
        return R.layout.activity_user_earnings_detail;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Passing false jumps straight to the page with no scroll animation.
        viewpager2_earnings_detail.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
