/*
 * Shows a search box above five tabbed search pages and sends the typed keyword to a separate
 * search screen for the current tab. initData runs initViews, which builds the pager of five
 * SuperSearchFragment pages and the MagicIndicator tab strip, then initListeners, which reads the
 * user id and an optional starting tab from the intent. That order matters because the pager needs
 * its adapter before setCurrentItem. Tapping the search text, or pressing Enter in the box, runs
 * keyword checks that may stop the search or ask for confirmation. saveHistoryAndSearch then
 * records the keyword for the tab and user and opens the matching screen.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenleno.app.R;
import com.zenleno.app.adapter.base.ViewPager2FragmentAdapter;
import com.zenleno.app.config.ShareTextConfig;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.SearchKeywordBean;
import com.zenleno.app.customview.ScaleTransitionTitleView;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.ItemRecord;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.contract.items.ItemContract;
import com.zenleno.app.mvp.presenter.SuperSearchPresenter;
import com.zenleno.app.ui.fragment.SuperSearchFragment;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.db.SearchHistoryDao;
import com.zenleno.app.widget.CleanableEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SuperSearchActivity extends BaseMvpActivity<SuperSearchPresenter> implements TabLayout.OnTabSelectedListener, ItemContract.SuperSearchView {
    @BindView(R.id.viewpager2_super_search)
    ViewPager2 viewpager2_super_search;
    /**
     * Adapter over the fragments list; page index equals tab index.
     */
    private ViewPager2FragmentAdapter fragmentAdapter;

    /**
     * Tab strip, looked up directly in initIndicator rather than bound by annotation.
     */
    private MagicIndicator magicIndicator;
    @BindView(R.id.et_search_value)
    CleanableEditText et_search_value;
    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Tab index 0 to 4. It starts from the intent, is overwritten from the pager's current page at
     * search time, and picks the target screen in openSearchPage.
     */
    private int searchType = 0;
    /**
     * Replaced by the user id string in initListeners and stored as the title of each history
     * record, so history is kept per user.
     */
    private String sourceId = "0";
    /**
     * Held in a field because the confirm dialogs' callbacks read it after onViewClicked returns.
     */
    private String searchKeyword = "";
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels. Their order must match the fragment indices 0 to 4 and the cases in
     * openSearchPage; getCount uses this list's size, so a label added without a fragment would
     * show a tab with no page.
     */
    private static final String[] tabNames = {
            "淘宝",
            "京东",
            "拼多多" ,
            "唯品会",
            "苏宁"
    };
    private List<String> tabTitles = Arrays.asList(tabNames);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        initListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initContentView() {
        // Each fragment is created with its own index, which matches its tab position and
        // searchType.
        fragments.add(0, SuperSearchFragment.newInstance(0));
        fragments.add(1, SuperSearchFragment.newInstance(1));
        fragments.add(2, SuperSearchFragment.newInstance(2));
        fragments.add(3, SuperSearchFragment.newInstance(3));
        fragments.add(4, SuperSearchFragment.newInstance(4));
        fragmentAdapter = new ViewPager2FragmentAdapter(this, fragments);
        viewpager2_super_search.setAdapter(fragmentAdapter);
        // A limit of 5 keeps all five pages created once the pager has loaded them.
        viewpager2_super_search.setOffscreenPageLimit(5);
        // Swiping is off, so pages change only through title taps or setCurrentItem.
        viewpager2_super_search.setUserInputEnabled(false);
        initIndicator(viewpager2_super_search);
    }

    /**
     * 初始化指示器
     */
    private void initIndicator(ViewPager2 viewPager) {
        // Found with findViewById rather than by annotation, so this must run after the content
        // view is set.
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator4);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity2(), R.color.color_333333));
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches pages without animation; the page callback registered below
                        // then moves the indicator.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(UIUtil.dip2px(context, 14));
                indicator.setColors(getResources().getColor(R.color.color_norm_main_theme2), getResources().getColor(R.color.color_norm_main_theme4));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set and an intrinsic width of 2dp, which serves as a 2dp
        // gap between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getActivity2(), 2);
            }
        });
        // Animates the indicator to a new position with an overshoot over 300 ms.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2));
        fragmentContainerHelper.setDuration(300);
        // Only the selected position is forwarded, not scroll offsets. The indicator therefore
        // jumps and animates after each page change, including the one made from initListeners.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                fragmentContainerHelper.handlePageSelected(position);
            }
        });


    }


    @Override
    protected void initViews() {
        // keyListener is already initialised here because field initialisers run before onCreate.
        et_search_value.setOnKeyListener(keyListener);

        initContentView();
    }

    @Override
    protected void initListeners() {
        sourceId = UserInfo.getUserIdString();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so an intent without searchType opens the
            // first tab.
            searchType = bundle.getInt("searchType");
            viewpager2_super_search.setCurrentItem(searchType, false);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_super_search;
    }

    @Override
    protected Activity getActivity2() {
        // Used wherever the code needs the activity as a Context, such as colours, sizes and
        // dialogs.
        return this;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {


    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();

    }

    /**
     * ApiException codes 10000 to 10003 get fixed messages, any other code shows the exception's
     * own message, and any other Throwable gets a generic message.
     */
    @Override
    public void showError(Throwable message) {
        if (message instanceof ApiException) {
            switch (((ApiException) message).getCode()) {

                case 10000:
                    showToast(this, "系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(this, "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    showToast(this, "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    showToast(this, "出错啦，请稍等一下！");
                    break;
                default:
                    showToast(this, ((ApiException) message).getErrorMessage());
                    break;
            }
        } else {
            showToast(this, "系统忙，请稍后再试！");

        }
    }

    @Override
    public void showItems(List<SearchKeywordBean> data) {

    }


    /**
     * Both the edit box and the search text are routed here, but only tv_search has a case, so a
     * tap on the edit box does nothing in this method.
     */
    @OnClick({R.id.et_search_value, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Checks run in order and each can end the search early. Empty text or text that
                // fails isReadableLongText shows a hint. A match in shareKeywords shows an info
                // dialog and never searches. The two checks below only ask for confirmation. For
                // example, an empty box shows the hint toast and nothing is saved.
                searchKeyword = et_search_value.getText().toString();
                if (TextUtils.isEmpty(searchKeyword)) {
                    showToastLong(this, getString(R.string.search_hints));
                    return;
                }
                if (!StringUtils.isReadableLongText(searchKeyword)) {
                    showToastLong(this, getString(R.string.search_hints));
                    return;
                }
                // The keyword list comes first and the typed keyword second.
                if (StringUtils.containsAnyOf(ShareTextConfig.shareKeywords, searchKeyword)) {
                    String tips = getString(R.string.search_zenleno_tips);
                    DialogHelper.showRechargeDialog(this, tips, "我知道了~", null);
                    return;
                }
                if (searchKeyword.contains("荷花")) {
                    // A keyword containing this literal word asks for confirmation; confirming
                    // continues with the value held in searchKeyword.
                    DialogHelper.showConfirmCancelDialog(getActivity2(), "是否继续搜索【荷花】相关商品？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            saveHistoryAndSearch(searchKeyword);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    return;
                }
                // A keyword that StringUtils classes as alphanumeric, alphabetic or punctuation is
                // shown back to the user in the question before searching.
                if (StringUtils.isAlphanumeric(searchKeyword) || StringUtils.isAlphabetic(searchKeyword) || StringUtils.isPunctuation(searchKeyword)) {
                    DialogHelper.showConfirmCancelDialog(getActivity2(), "您搜索的关键词【" + searchKeyword + "】可能不是商品，是否继续？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            saveHistoryAndSearch(searchKeyword);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    return;
                }
                saveHistoryAndSearch(searchKeyword);
                break;
        }
    }

    private void saveHistoryAndSearch(String keyword) {
        // Reads the page showing at search time, so the keyword goes to the visible tab, not to
        // the one given in the intent.
        searchType = viewpager2_super_search.getCurrentItem();
        // A record is inserted only when isNewRecord is true for this tab, user and keyword, but
        // the page opens either way. For example, user 42 searching a keyword twice on tab 1
        // inserts one record and opens the screen both times.
        if (SearchHistoryDao.isNewRecord(searchType, sourceId, keyword)) {
            ItemRecord search = new ItemRecord();
            search.setTitle(sourceId);
            search.setType(searchType);
            search.setContent(keyword);
            search.setTime(System.currentTimeMillis());
            SearchHistoryDao.insert(search);
        }
        openSearchPage(keyword);
    }

    private void openSearchPage(String keyword) {
        // One case per tab index; any other value opens nothing.
        switch (searchType) {
            case 0:
                // The keyword is passed under the extra key "content".
                ActivityNavigator.openWithContent(keyword, "content", this, SearchProductActivity.class);
                break;
            case 1:
                ActivityNavigator.openWithContent(keyword, "content", this, JDProductSearchActivity.class);
                break;
            case 2:
                // With no user id, the login screen opens instead and the keyword is not passed
                // on, although it was already saved to history.
                if (UserInfo.getInstance().getUserId() == null) {
                    ActivityNavigator.openActivity(this, LoginActivity.class);
                } else {
                    ActivityNavigator.openWithContent(keyword, "content", this, PddProductSearchActivity.class);
                }
                break;
            case 3:
                ActivityNavigator.openWithContent(keyword, "content", this, VipProductSearchActivity.class);
                break;
            case 4:
                ActivityNavigator.openWithContent(keyword, "content", this, SuningProductSearchActivity.class);
                break;
        }
    }

    // Enter hides the keyboard and starts the search.
    private View.OnKeyListener keyListener = (v, keyCode, event) -> {
        // Only ACTION_DOWN is handled, so one Enter press starts one search rather than one for
        // the key going down and another for it going up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Goes through tv_search's bound click listener, so it reaches onViewClicked with the
            // same checks as a tap.
            tv_search.performClick();
        }
        // Returning false leaves the key event to the edit box's own handling as well.
        return false;
    };
}
