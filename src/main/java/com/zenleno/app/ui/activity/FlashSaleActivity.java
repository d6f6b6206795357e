/*
 * Builds a screen of sale sessions, one FlashSaleFragment for each hour in SESSION_HOURS, each
 * given its hour, the category from the intent and whether the session has begun by the current
 * hour. initViews fills the tab titles and the fragments in one loop, so the two lists line up by
 * index. It then hands the titles to a MagicIndicator navigator and the fragments to a ViewPager2.
 * The pager opens on the latest session that has begun; swiping is off, so pages change only
 * through title taps.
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
import com.zenleno.app.R;
import com.zenleno.app.adapter.base.ViewPager2FragmentAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseActivity;
import com.zenleno.app.ui.fragment.FlashSaleFragment;

import com.zenleno.app.utils.toast.IndicatorBinder;
import com.zenleno.app.widget.TabIndicatorView;
import com.zenleno.app.widget.TabTitleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 限时抢购 from a home channel. Extras: "t" the title, "c" the category. One FlashSaleFragment per
 * session of the day (0, 10, 12, 15 and 20 o'clock), asked for by its hour; only sessions that have
 * begun take taps on their goods.
 */
public class FlashSaleActivity extends BaseActivity {

    /** the hours the day's sessions begin at */
    private static final int[] SESSION_HOURS = new int[]{0, 10, 12, 15, 20};

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.magic_indicator6)
    MagicIndicator magic_indicator6;
    @BindView(R.id.vp_flash_sale)
    ViewPager2 vp_flash_sale;

    /**
     * Read by the navigator adapter for both its count and its titles, so it must be filled before
     * initMagicIndicator runs.
     */
    private List<String> tabTitleList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // Without extras the title keeps its layout text and the category stays 0; with extras but
        // no "c", Bundle.getInt also returns 0.
        int category = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tv_top_title.setText(bundle.getString("t"));
            category = bundle.getInt("c");
        }
        int hourNow = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int current = 0;
        // The hours ascend, so current ends at the last session not later than now: at 13 o'clock
        // sessions 0, 10 and 12 have begun and current is 2; hour 0 always counts as begun, so
        // current is never below 0.
        for (int i = 0; i < SESSION_HOURS.length; i++) {
            boolean started = SESSION_HOURS[i] <= hourNow;
            if (started) {
                current = i;
            }
            // At 13 o'clock the third and fourth titles read "12:00 已开抢" and "15:00 即将开始"; %02d
            // pads hour 0 to "00".
            tabTitleList.add(String.format("%02d:00 %s", SESSION_HOURS[i], started ? "已开抢" : "即将开始"));
            fragments.add(FlashSaleFragment.newInstance(SESSION_HOURS[i], category, started));
        }
        vp_flash_sale.setAdapter(new ViewPager2FragmentAdapter(this, fragments));
        initMagicIndicator(vp_flash_sale);
        IndicatorBinder.bind(magic_indicator6, vp_flash_sale);
        // A limit equal to the page count, 5, keeps every session's fragment alive once it has
        // been created.
        vp_flash_sale.setOffscreenPageLimit(fragments.size());
        vp_flash_sale.setUserInputEnabled(false);
        // Jumps without animation to the session found in the loop; it comes after setAdapter so
        // the pager has pages to move to.
        vp_flash_sale.setCurrentItem(current, false);
    }

    /**
     * Each title is a TabTitleView that selects its own page when tapped, and a single
     * TabIndicatorView serves as the indicator.
     */
    private void initMagicIndicator(final ViewPager2 viewPager) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitleList.size();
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
                        // setCurrentItem without the flag scrolls smoothly to the page, unlike the
                        // jump in initViews.
                        viewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TabIndicatorView backgroundIndicator = new TabIndicatorView(context);
                // The 22dp height is converted to pixels, and the radius and the y offset are both
                // half of it: at density 3 the height is 66 pixels and each half is 33.
                float lineHeight = UIUtil.dip2px(context, 22);
                backgroundIndicator.setLineHeight(lineHeight);
                backgroundIndicator.setRoundRadius(lineHeight / 2);
                backgroundIndicator.setYOffset(lineHeight / 2);
                return backgroundIndicator;
            }
        });
        magic_indicator6.setNavigator(commonNavigator);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flash_sale;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    /**
     * Only the back arrow is bound to this method; tapping it closes the screen.
     */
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
}
