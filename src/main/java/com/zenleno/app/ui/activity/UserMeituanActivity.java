/*
 * Builds a tabbed screen whose pages come from the home menu list held by HomeData. initData
 * applies the immersive bar and then runs initViews. initViews turns each menu entry with id 2 to
 * 5 into one fragment and one tab labelled with that entry's text. The tabs and the ViewPager2 are
 * kept in step both ways: picking a tab jumps the pager, and a page change moves the tab
 * indicator. Swiping is turned off, so tabs are the only way to change page; the back view closes
 * the screen.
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
import com.zenleno.app.bean.HomeData;
import com.zenleno.app.bean.NoticeInfo;
import com.zenleno.app.ui.fragment.MeituanTakeOut2Fragment;
import com.zenleno.app.ui.fragment.MeituanTakeOut3Fragment;
import com.zenleno.app.ui.fragment.MeituanTakeOut4Fragment;
import com.zenleno.app.ui.fragment.MeituanTakeOutFragment;

import java.util.ArrayList;
import java.util.List;

public class UserMeituanActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tablayout_take_out_meituan)
    TabLayout tablayout_take_out_meituan;
    @BindView(R.id.viewpager2_take_out_meituan)
    ViewPager2 viewpager2_take_out_meituan;
    /**
     * Pages in tab order: the adapter is built from this list, so pager position n always shows
     * the page for tab n.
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

        // Pushes the title row down by the status bar height so its content is not drawn under the
        // status bar.
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("美团");

        List<NoticeInfo> data = HomeData.load().getMenus();
        // With no menus the method returns before any adapter or listener is set, leaving an empty
        // tab row and a pager with no adapter.
        if (data==null || data.isEmpty()) return ;
            for (int i = 0; i <data.size() ; i++) {
                // Only ids 2 to 5 have a page. Other entries get neither a page nor a tab, which
                // keeps each page beside its tab.
                switch (data.get(i).getNoticeId()){
                    case 2:
                        // Example: menus with ids [1, 3, 2] give fragments
                        // [MeituanTakeOut2Fragment(3), MeituanTakeOutFragment(2)] and tabs with
                        // the texts of ids 3 and 2, while id 1 is dropped.
                        fragments.add(MeituanTakeOutFragment.newInstance(data.get(i).getNoticeId()));
                        break;
                    case 3:
                        fragments.add(MeituanTakeOut2Fragment.newInstance(data.get(i).getNoticeId()));
                        break;
                    case 4:
                        fragments.add(MeituanTakeOut3Fragment.newInstance(data.get(i).getNoticeId()));
                        break;
                    case 5:
                        fragments.add(MeituanTakeOut4Fragment.newInstance(data.get(i).getNoticeId()));
                        break;
                    default:
                        continue;
                }
                TabLayout.Tab tab = tablayout_take_out_meituan.newTab();

                tablayout_take_out_meituan.addTab(tab.setText(data.get(i).getNoticeText()));
            }
            // Created after the loop so the adapter sees the finished page list.
            adapter = new ViewPager2FragmentAdapter(this, fragments);
            viewpager2_take_out_meituan.setAdapter(adapter);
            // Attached after all tabs exist, so adding the tabs above does not call
            // setCurrentItem.
            tablayout_take_out_meituan.addOnTabSelectedListener(this);
            viewpager2_take_out_meituan.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // setScrollPosition only moves the indicator and does not select the tab, so
                    // it does not call onTabSelected and bounce back into the pager.
                    tablayout_take_out_meituan.setScrollPosition(position,0f,false);
                }
            });
            // data is non-empty here, so the limit is at least 1, as ViewPager2 requires; it
            // counts every menu entry and so is never below the page count, which keeps all pages
            // alive once created.
            viewpager2_take_out_meituan.setOffscreenPageLimit(data.size());
            // With swiping off, pages change only through onTabSelected.
            viewpager2_take_out_meituan.setUserInputEnabled(false);
    }
    @OnClick({ R.id.linear_left_back})
    public void onViewClicked(View view) {
        // Only the back view is bound to this handler, and it closes the activity.
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_meituan;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab index equals page index because tabs and fragments are added in the same loop step;
        // false jumps without the scroll animation.
        viewpager2_take_out_meituan.setCurrentItem(tab.getPosition(),false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
