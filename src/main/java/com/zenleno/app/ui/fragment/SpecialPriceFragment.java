/*
 * Shows a paged product list under four tab buttons, each selecting a numeric type from 1 to 4
 * that is passed to SpecialPricePresenter. Selecting a tab clears the list and calls loadRushData,
 * which decides whether the presenter must fetch fresh results by combining a per-tab loaded flag,
 * a ten-minute age check and a DataCache lookup. The presenter answers through showList, showError
 * and the loading callbacks. showList appends rows, advances pageIndex and stores the cursor that
 * onLoadMore sends for the next page. rushType, pageIndex, cursor and lastQueryTime are shared by
 * all tabs, so each tab load restarts at page 1 with cursor 0. A network error panel with reload
 * and Wi-Fi settings actions appears after a failed query.
 */
package com.zenleno.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenleno.app.R;
import com.zenleno.app.adapter.SpecialPriceAdapter;
import com.zenleno.app.base.BaseMvpFragment;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.contract.SimpleContract;
import com.zenleno.app.presenter.SpecialPricePresenter;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.LogStub;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.toast.ToastUtils;
import com.zenleno.app.widget.RushRadioButton;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the check listener for the four tab buttons, as the presenter's view, and as the refresh
 * layout's refresh and load-more listener.
 */
public class SpecialPriceFragment extends BaseMvpFragment<SpecialPricePresenter> implements CompoundButton.OnCheckedChangeListener, SimpleContract.SimpleView, OnRefreshLoadMoreListener {


    @BindView(R.id.rushbutton1)
    RushRadioButton rushbutton1;

    @BindView(R.id.rushbutton2)
    RushRadioButton rushbutton2;

    @BindView(R.id.rushbutton3)
    RushRadioButton rushbutton3;

    @BindView(R.id.rushbutton4)
    RushRadioButton rushbutton4;

    @BindView(R.id.recyclview)
    RecyclerView recyclview;

    @BindView(R.id.refresh_layout_low_price)
    RefreshLayout refresh_layout_low_price;

    @BindView(R.id.cf_special_price)
    com.scwang.smart.refresh.footer.ClassicsFooter cf_special_price;

    @BindView(R.id.ch_special_price)
    com.scwang.smart.refresh.header.ClassicsHeader ch_special_price;

    @BindView(R.id.tb_specialprice)
    Toolbar tb_specialprice;

    @BindView(R.id.radidgroup)
    RadioGroup radidgroup;

    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;

    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;


    @BindView(R.id.btn_net_error_reload)
    Button btn_net_error_reload;

    @BindView(R.id.tv_net_error_go_net_setting)
    TextView tv_net_error_go_net_setting;


    /**
     * Backing list for the adapter and the item click handler; it is assigned only in
     * initListeners and afterwards cleared and refilled in place.
     */
    private List<ProductListResponse.ProductItem> dataList;
    private SpecialPriceAdapter adapter;

    /**
     * Tab currently shown, 1 to 4 once a tab has loaded, 0 before that; showError uses it to build
     * the cache key and the reload button uses it to re-run the tab.
     */
    private int rushType;
    /**
     * Each flag is set by showList once its tab has received a non-empty page, and nothing clears
     * it; until it is set, loadRushData asks the presenter for fresh data for that tab.
     */
    private boolean tab1Loaded = false;
    private boolean tab2Loaded = false;
    private boolean tab3Loaded = false;
    private boolean tab4Loaded = false;
    /**
     * Kept with its colors after applyGradientBackground; the same drawable instance is set on
     * both the toolbar and the tab row.
     */
    private GradientDrawable gradient;
    private int[] gradientColors;

    /**
     * Cursor that came with the last non-empty page, sent by onLoadMore to fetch the following
     * page.
     */
    private long cursor;
    /**
     * Next page to request; reset to 1 on every tab load and advanced by showList after each
     * non-empty page.
     */
    private int pageIndex = 1;
    /**
     * Wall-clock milliseconds of the latest loadRushData query on any tab; 0 until the first one,
     * which skips the age check.
     */
    private long lastQueryTime = 0;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        applyGradientBackground();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclview.setLayoutManager(linearLayoutManager);
        presenter=new SpecialPricePresenter();
        presenter.attachView(this);
        // A finish duration of 0 lets the footer and header close with no finishing delay after
        // finishLoadMore or finishRefresh.
        cf_special_price.setFinishDuration(0);
        ch_special_price.setFinishDuration(0);
    }

    /**
     * Colors come from AppConfig as strings, and the gradient is applied only when both are
     * non-empty. Color.parseColor throws IllegalArgumentException for a string it cannot parse;
     * that is caught and logged, so the toolbar and tab row keep their layout background.
     */
    private void applyGradientBackground() {
        try {
            String startColor = AppConfig.getInstance().getColorHeadBackgroundStart();
            String endColor = AppConfig.getInstance().getColorHeadBackgroundEnd();
            if (!StringUtils.isEmptyObject(startColor) && !StringUtils.isEmptyObject(endColor)) {
                gradientColors = new int[]{Color.parseColor(startColor), Color.parseColor(endColor)};
                gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
                gradient.setShape(GradientDrawable.RECTANGLE);
                tb_specialprice.setBackground(gradient);
                radidgroup.setBackground(gradient);
            }
        } catch (Exception ex) {
            LogStub.logError(ex.getMessage());
        }
    }

    @Override
    protected void initListeners() {
        dataList = new ArrayList<>();
        adapter = new SpecialPriceAdapter(dataList);
        adapter.setContext(getContext());
        // Reads the tapped row from dataList by adapter position, sets its extra flag to 0 and
        // passes it to the detail activity under the key "commodity".
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            ProductListResponse.ProductItem productItem = dataList.get(position);
            productItem.setExtraFlag(0);
            ActivityNavigator.navigate(productItem, "commodity", getActivity(), CommodityDetailActivity.class);
        });
        recyclview.setAdapter(adapter);
        refresh_layout_low_price.setOnRefreshLoadMoreListener(this);
        // Listeners are registered before rushbutton1 is checked below, so that check reaches
        // onCheckedChanged.
        rushbutton1.setOnCheckedChangeListener(this);
        rushbutton2.setOnCheckedChangeListener(this);
        rushbutton3.setOnCheckedChangeListener(this);
        rushbutton4.setOnCheckedChangeListener(this);
        AppConfig appConfig = AppConfig.getInstance();
        // Each lower title is set only when AppConfig has a non-null value; otherwise the button
        // keeps its layout text.
        if (appConfig.getRushTitle1() != null) {
            rushbutton1.setLowerTitle(appConfig.getRushTitle1());
        }
        if (appConfig.getRushTitle2() != null) {
            rushbutton2.setLowerTitle(appConfig.getRushTitle2());
        }
        if (appConfig.getRushTitle3() != null) {
            rushbutton3.setLowerTitle(appConfig.getRushTitle3());
        }
        if (appConfig.getRushTitle4() != null) {
            rushbutton4.setLowerTitle(appConfig.getRushTitle4());
        }
        rushbutton2.setInactive();
        rushbutton3.setInactive();
        rushbutton4.setInactive();
        rushbutton1.setActive();
        // When this changes the button's state it fires onCheckedChanged, which runs
        // selectTabOne(1) and issues the first query.
        rushbutton1.setChecked(true);

    }


    /**
     * Starts page 1 of a tab; dataList and adapter must already exist. The old size is captured
     * before clear so notifyItemRangeRemoved covers every removed row, and resetNoMoreData reopens
     * load-more if the previous tab had reached its end. The final flag tells the presenter
     * whether it must fetch rather than reuse a cached result.
     */
    private void loadRushData(int rushType) {
        refresh_layout_low_price.resetNoMoreData();
        pageIndex = 1;
        this.rushType = rushType;
        int dataSize = dataList.size();
        dataList.clear();
        adapter.notifyItemRangeRemoved(0, dataSize);

        // 检查数据是否需要更新
        boolean needUpdate = false;

        // 1. 根据不同tab类型检查加载状态
        switch (rushType) {
            case 1:
                needUpdate = !tab1Loaded;
                break;
            case 2:
                needUpdate = !tab2Loaded;
                break;
            case 3:
                needUpdate = !tab3Loaded;
                break;
            case 4:
                needUpdate = !tab4Loaded;
                break;
            default:
                needUpdate = true;
                break;
        }

        // 2. 检查数据缓存是否过期（超过10分钟）
        if (lastQueryTime > 0) {
            // lastQueryTime is in milliseconds and is divided down to seconds before subtracting.
            // Example: a query made 700 s ago gives elapsedTime 700, above 600, so an update is
            // forced. Every tab writes the same stamp, so this measures time since the last load
            // of any tab.
            long currentTime = System.currentTimeMillis() / 1000;
            long elapsedTime = currentTime - (lastQueryTime / 1000);
            if (elapsedTime > 600) { // 10分钟 = 600秒
                needUpdate = true;
            }
        }

        // 3. 如果没有缓存数据，强制更新
        if (!needUpdate) {
            // Same key format that showError and onRefresh remove; a tab whose page-1 entry is
            // absent from DataCache is fetched even when its loaded flag is set.
            String cacheKey = "SpecialPricePresenter.startQuery." + rushType + ".1";
            if (!DataCache.getCache().containsKey(cacheKey)) {
                needUpdate = true;
            }
        }

        // Page 1 is always requested with cursor 0; onLoadMore sends the stored cursor instead.
        presenter.startQuery(this.rushType, pageIndex, 0L, needUpdate);
        lastQueryTime = System.currentTimeMillis();
    }

    /**
     * Loads first, then marks button 1 active and the other three inactive; the three methods
     * below follow the same pattern for their own button.
     */
    private void selectTabOne(int rushType) {
        loadRushData(rushType);
        // 更新所有tab状态
        rushbutton2.setInactive();
        rushbutton3.setInactive();
        rushbutton4.setInactive();
        rushbutton1.setActive();
    }

    private void selectTabTwo(int rushType) {
        loadRushData(rushType);
        // 更新所有tab状态
        rushbutton1.setInactive();
        rushbutton3.setInactive();
        rushbutton4.setInactive();
        rushbutton2.setActive();
    }

    private void selectTabThree(int rushType) {
        loadRushData(rushType);
        // 更新所有tab状态
        rushbutton1.setInactive();
        rushbutton2.setInactive();
        rushbutton4.setInactive();
        rushbutton3.setActive();
    }

    private void selectTabFour(int rushType) {
        loadRushData(rushType);
        // 更新所有tab状态
        rushbutton1.setInactive();
        rushbutton2.setInactive();
        rushbutton3.setInactive();
        rushbutton4.setActive();
    }

    /**
     * Dispatches to the matching selectTab method; any value outside 1 to 4, such as the initial
     * 0, does nothing.
     */
    private void switchTab(int rushType) {
        switch (rushType) {
            case 1:
                selectTabOne(rushType);
                break;
            case 2:
                selectTabTwo(rushType);
                break;
            case 3:
                selectTabThree(rushType);
                break;
            case 4:
                selectTabFour(rushType);
                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the button becoming checked loads data; unchecked events are dropped so one switch
        // causes one query.
        if (!isChecked) {
            return;
        }
        // Events that ClickThrottle judges to be repeats for the same button id are ignored.
        if (!ClickThrottle.isRepeatClick(buttonView.getId())) {
            switch (buttonView.getId()) {
                case R.id.rushbutton1:
                    selectTabOne(1);
                    break;
                case R.id.rushbutton2:
                    selectTabTwo(2);
                    break;
                case R.id.rushbutton3:
                    selectTabThree(3);
                    break;
                case R.id.rushbutton4:
                    selectTabFour(4);
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_low_price;
    }

    /**
     * type names the tab the page belongs to, so its loaded flag is set from it. Example: the
     * first non-empty page of tab 2 appends its rows, moves pageIndex from 1 to 2, keeps the
     * cursor for onLoadMore and sets tab2Loaded.
     */
    @Override
    public void showList(List<ProductListResponse.ProductItem> itemList, int type, int pageNo, long cursor) {
        hideNetError();

        // An empty page is treated as the end of data: no rows are added, the tab is
        // not marked loaded and load-more is finished.
        if (itemList.isEmpty()) {
            refresh_layout_low_price.finishLoadMoreWithNoMoreData();
            return;
        }

        this.cursor = cursor;
        dataList.addAll(itemList);
        // replaceData receives the same list that was just extended.
        adapter.replaceData(dataList);
        pageIndex++;
        refresh_layout_low_price.finishLoadMore(true);

        switch (type) {
            case 1:
                tab1Loaded = true;
                break;
            case 2:
                tab2Loaded = true;
                break;
            case 3:
                tab3Loaded = true;
                break;
            case 4:
                tab4Loaded = true;
                break;
        }
    }

    /**
     * 显示网络错误
     */
    private void showNetError() {
        // Hiding the loading panel here also covers a reload that had just made it visible and
        // then failed again.
        linear_net_error_reload.setVisibility(View.VISIBLE);
        linear_loading.setVisibility(View.GONE);
    }

    /**
     * 隐藏网络错误
     */
    private void hideNetError() {
        // Acts only while the error panel is visible, so a normal page arrival leaves the loading
        // panel as it is.
        if (linear_net_error_reload.getVisibility() == View.VISIBLE) {
            linear_net_error_reload.setVisibility(View.GONE);
            linear_loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {

        linear_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {

        linear_loading.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable throwable) {
        showNetError();
        // 清除缓存
        String cacheKey = "SpecialPricePresenter.startQuery." + rushType + ".1";
        DataCache.getCache().remove(cacheKey);

        // Ends any pending load-more so the footer leaves its loading state.
        refresh_layout_low_price.finishLoadMore();
        if (throwable instanceof ApiException) {
            ApiException ex = (ApiException) throwable;
            switch (ex.getCode()) {
                case 10000:
                    ToastUtils.showToast(getActivity(), "系统忙，请稍等一下！");
                    break;
                case 10001:
                    ToastUtils.showToast(getActivity(), "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    // Code 10002 shows no toast; the error panel shown above is the only feedback.
                    break;
                case 10003:
                    ToastUtils.showToast(getActivity(),"出错啦，请稍等一下！");
                    break;
                default:
                    ToastUtils.showToast(getActivity(),ex.getErrorMessage());
                    break;
            }
        } else {
            ToastUtils.showToast(getActivity(),"系统忙，请稍后再试！");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        presenter.release();
        super.onDestroyView();
    }

    // 以上次的游标查询下一页
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests pageIndex with the cursor saved by showList and no forced update; rushType
        // keeps the request on the current tab.
        presenter.startQuery(rushType, pageIndex, this.cursor ,false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refreshing never issues a query. The list is only empty while pageIndex is still 1, so
        // the key removed here is the same page-1 key loadRushData checks, and the next load of
        // this tab forces a fetch.
        if (dataList.size() == 0) {
            // 清除缓存
            String cacheKey = "SpecialPricePresenter.startQuery." + rushType + "." + pageIndex;
            DataCache.getCache().remove(cacheKey);
        }
        refreshLayout.finishRefresh();
    }

    @OnClick({R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Opens the system Wi-Fi settings screen.
                    Intent callIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(callIntent);
                }
                break;
            case R.id.btn_net_error_reload:
                // Reload hides the error panel, shows loading and re-runs the current tab through
                // switchTab and loadRushData; because showError removed the tab's cache key, that
                // run forces a fetch.
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                    switchTab(rushType);
                }
                break;
        }
    }

}
