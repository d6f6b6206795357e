/*
 * Shows three pages of NewMemberFreeFragment, one per tab title, in a ViewPager2 driven by a
 * MagicIndicator tab strip. initData makes the layout immersive, then initViews builds the
 * fragments, the adapter and the indicator and reads an optional title from the launching intent.
 * Tab titles and fragment positions share indexes 0 to 2, so tabTitles and the fragment list must
 * stay the same length and in the same order. The top bar offers a back action and a rules link
 * that opens WebActivity.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.ui.fragment.NewMemberFreeFragment;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.toast.IndicatorBinder;
import com.zenleno.app.widget.TabIndicatorView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.zenleno.app.widget.TabTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class NewMemberFreeActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, NewMemberFreeFragment.OnFragmentInteractionListener {
    /**
     * The title at index i labels the fragment created with newInstance(i), and getCount uses the
     * size of this list.
     */
    private static final String[] tabTitles = new String[]{"淘宝","京东","拼多多"};
    private List<String> tabTitleList = Arrays.asList(tabTitles);
    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.viewpager2_new_member_free)
    ViewPager2 viewpager2_new_member_free;
    private ViewPager2FragmentAdapter pagerAdapter;

    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @BindView(R.id.layout_new_member_free_title)
    LinearLayout layout_new_member_free_title;

    @BindView(R.id.magic_indicator_new_member_free)
    MagicIndicator magic_indicator_new_member_free;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        // Pads the title bar down by the status-bar height stored in AppManager, which keeps its
        // content out of the status-bar area.
        layout_new_member_free_title.setPadding(0, AppManager.statusBarHeight,0,0);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // Positions are given explicitly so that fragment i sits at page i, under tab title i.
        fragments.add(0, NewMemberFreeFragment.newInstance(0));
        fragments.add(1, NewMemberFreeFragment.newInstance(1));
        fragments.add(2, NewMemberFreeFragment.newInstance(2));
        pagerAdapter = new ViewPager2FragmentAdapter(this,fragments);
        viewpager2_new_member_free.setAdapter(pagerAdapter);
        initMagicIndicator(viewpager2_new_member_free);
        IndicatorBinder.bind(magic_indicator_new_member_free,viewpager2_new_member_free);
        // With three pages, a limit of 3 keeps the other two pages alive beside the current one,
        // so switching tabs does not recreate a fragment.
        viewpager2_new_member_free.setOffscreenPageLimit(3);
        // Swiping is turned off, so only a tab click or setCurrentItem changes the page.
        viewpager2_new_member_free.setUserInputEnabled(false);

        // The top title is set only when the intent has extras. If extras exist but lack the
        // "title" key, the text is set to null and shows empty; with no extras, the layout's own
        // text stays.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            String sign_in_share_top_title = bundle.getString("title");
            tv_top_title.setText(sign_in_share_top_title);
        }
    }


    /**
     * Builds the tab strip, with one TabTitleView per title and a rounded background indicator,
     * and then installs it on the MagicIndicator.
     */
    private void initMagicIndicator(final ViewPager2 viewPager) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter(){

            @Override
            public int getCount() {
                // A null list shows no tabs. The field is set when it is declared, so the count
                // here is 3.
                return tabTitleList == null ? 0 : tabTitleList.size();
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
                        // Clicking tab i moves the pager to page i; the one-argument
                        // setCurrentItem scrolls smoothly.
                        viewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TabIndicatorView backgroundIndicator = new TabIndicatorView(context);
                // Makes the indicator a 22 dp pill whose corner radius is half its height, which
                // rounds the ends fully. Example: at density 2.0 the height is 44 px, the radius
                // 22 px and the y offset 22 px.
                float lineHeight = UIUtil.dip2px(context, 22);
                backgroundIndicator.setLineHeight(lineHeight);
                backgroundIndicator.setRoundRadius(lineHeight/2);
                backgroundIndicator.setYOffset(lineHeight/2);
                return backgroundIndicator;
            }

        });
        magic_indicator_new_member_free.setNavigator(commonNavigator);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Jumps straight to the selected tab's page without a scroll animation.
        viewpager2_new_member_free.setCurrentItem(tab.getPosition(),false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_member_free;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @OnClick({R.id.linear_left_back,R.id.tv_new_member_free_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;

            case R.id.tv_new_member_free_rule:
                // Skips the click when ClickThrottle reports it as a repeat for this view id, so
                // one tap opens one rules page.
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    Bundle bundle = new Bundle();
                    String title = "新人免单规则";
                    // The timestamp query makes the URL different each time the page is opened, so
                    // a copy cached under an earlier URL is not reused.
                    String actUrl = AppConfig.getInstance().getParam64()+"?t="+System.currentTimeMillis();
                    bundle.putString("title",title);
                    bundle.putString("url",actUrl);
                    ActivityNavigator.start(this, WebActivity.class,bundle);
                }
                break;
        }
    }




}
