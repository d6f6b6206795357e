/*
 * Shows a titled screen with four order pages in a ViewPager2, switched by a TabLayout with four
 * tabs. The base class calls initData, which applies the immersive status bar and then runs
 * initViews. initViews pads the title bar by the status bar height, builds four EleMeOrderFragment
 * pages with indexes 0 to 3, and links the pager and the tabs in both directions. Tapping a tab
 * moves the pager with no animation, and a page change moves the tab indicator. Swiping is turned
 * off, so in this code pages change only through the tabs.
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
import com.zenleno.app.ui.fragment.EleMeOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class UserEleMeOrderActivity extends BaseActivity implements TabLayout.OnTabSelectedListener{

    @BindView(R.id.viewpager2_ele_order)
    ViewPager2 viewpager2_ele_order;
    @BindView(R.id.tablayout_ele_order)
    TabLayout tablayout_ele_order;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;


    private ViewPager2FragmentAdapter pagerAdapter;
    /**
     * Pages in tab order: page i must match tab i added below, because both listeners pass
     * positions straight through.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_user_ele_me_order;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState)
    {
        ImmersiveBarUtils.setImmersive(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews()
    {
        //设置顶部标题
        layout_title_setting.setPadding(0, AppManager.statusBarHeight,0,0);
        tv_top_title.setText("饿了么订单");
        //获取要切换的页容器
        fragments.add(0, EleMeOrderFragment.newInstance(null,0));
        fragments.add(1,EleMeOrderFragment.newInstance(null, 1));
        fragments.add(2,EleMeOrderFragment.newInstance(null, 2));
        fragments.add(3,EleMeOrderFragment.newInstance(null, 3));
        // The adapter receives the list with all four pages already added. The second argument to
        // newInstance, 0 to 3, is what tells the pages apart.
        pagerAdapter = new ViewPager2FragmentAdapter(UserEleMeOrderActivity.this, fragments);
        viewpager2_ele_order.setAdapter(pagerAdapter);

        //设置TabLayout和ViewPager2
        TabLayout.Tab tab = tablayout_ele_order.newTab();
        TabLayout.Tab tab1 = tablayout_ele_order.newTab();
        TabLayout.Tab tab2 = tablayout_ele_order.newTab();
        TabLayout.Tab tab3 = tablayout_ele_order.newTab();
        // Tabs are added in the same order as the fragments, so tab position n selects page n in
        // onTabSelected.
        tablayout_ele_order.addTab(tab.setText("进行中"));
        tablayout_ele_order.addTab(tab1.setText("结算中"));
        tablayout_ele_order.addTab(tab2.setText("已完成"));
        tablayout_ele_order.addTab(tab3.setText("已失效"));

        // The listener is attached after the tabs are added, so the first tab's automatic
        // selection on addTab does not reach onTabSelected. The pager already starts on page 0.
        tablayout_ele_order.addOnTabSelectedListener(this);

        viewpager2_ele_order.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // setScrollPosition only moves the indicator and does not select the tab, so
                // onTabSelected is not called back from here and the two listeners cannot feed
                // each other.
                super.onPageSelected(position);
                //切换页面时，更改tab选项
                tablayout_ele_order.setScrollPosition(position,0f,false);
            }
        });
        // A limit of 4 on each side covers all four pages, so every fragment is created and kept
        // alive together rather than being recreated on each switch.
        viewpager2_ele_order.setOffscreenPageLimit(4);
        // With user input disabled, swiping does nothing and only tab taps change the page.
        viewpager2_ele_order.setUserInputEnabled(false);
    }

    @Override
    protected void initListeners()
    {

    }

    /**
     * The back arrow in the title bar closes this activity.
     */
    @OnClick({R.id.linear_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.linear_left_back:
                finish();
                break;

        }
    }

    @Override
    protected Activity getActivity2()
    {
        return UserEleMeOrderActivity.this;
    }

    /**
     * tab.getPosition() is used directly as the page index, and smoothScroll false jumps to the
     * page without animation.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //切换选项时，更换viewpager的页面
        viewpager2_ele_order.setCurrentItem(tab.getPosition(),false);
    }

    /**
     * Nothing needs to happen when a tab loses or regains selection, because onTabSelected alone
     * drives the pager.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
