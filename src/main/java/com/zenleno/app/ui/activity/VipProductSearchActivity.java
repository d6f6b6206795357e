/*
 * Runs a product search screen: it sends a keyword, sort field, sort code, page and source to the
 * presenter, and shows the results in a two-column staggered grid that grows through load-more.
 * initData runs initViews and then initListeners, because initViews creates the presenter and
 * adapter that the first search in initListeners uses. The presenter answers through showList,
 * showError and showMore. Clicks on the search button, the four sort buttons and the retry buttons
 * reset or reuse the shared keyword, sortField, sortType, page and searchSource fields. Sticky
 * EventBus events can swap in a new keyword.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.VipSearchProductAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.ChatMessage;
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.config.ShareTextConfig;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.ItemRecord;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.goods.GoodsListContract;
import com.zenleno.app.product.presenter.ProductPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.db.SearchHistoryDao;
import com.zenleno.app.widget.CategoryButton;
import com.zenleno.app.widget.CleanableEditText;
import com.zenleno.app.widget.StaggeredItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipProductSearchActivity extends BaseMvpActivity<ProductPresenter> implements View.OnClickListener, GoodsListContract.View2<GoodsDetail2> , OnRefreshLoadMoreListener {
    /**
     * Items on screen. showList may reassign this field to a returned list, so it and
     * productAdapter.getData() are not always the same object.
     */
    List<GoodsDetail2> goodsList;
    /**
     * Query sent with every search: the typed or passed text, or a chat message's item id when
     * searchSource is 1.
     */
    String keyword = "";
    @BindView(R.id.rl_jd_search)
    RelativeLayout rl_search;

    VipSearchProductAdapter productAdapter;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.rv_jd_search)
    RecyclerView recycleview;
    @BindView(R.id.categobtn1)
    CategoryButton categobtn1;
    /**
     * One of "SALES", "PRICE" or "DISCOUNT", set by the sort buttons before their throttle check.
     */
    private String sortField;
    /**
     * 0 when keyword is plain text, 1 when it is a chat message's item id; later pages and sorts
     * send it again.
     */
    private int searchSource;
    @BindView(R.id.zhezhaobuju)
    RelativeLayout zhezhaobuju;
    @BindView(R.id.categobtn2)
    CategoryButton categobtn2;
    @BindView(R.id.categobtn3)
    CategoryButton categobtn3;
    @BindView(R.id.categobtn4)
    CategoryButton categobtn4;
    @BindView(R.id.edt_search_keyword_input)
    CleanableEditText edt_search_keyword_input;
    @BindView(R.id.refresh_layout_super_jd_search)
    RefreshLayout refresh_layout_super_search;
    @BindView(R.id.cf_jd_search_product)
    ClassicsFooter cf_search_product;
    @BindView(R.id.ch_jd_search_product)
    ClassicsHeader ch_search_product;
    @BindView(R.id.tv_search_do_jd_search)
    TextView tv_search_do_search;
    //网络异常
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.linear_pdd_auth_error_reload)
    LinearLayout linear_pdd_auth_error_reload;
    StaggeredGridLayoutManager layoutManager;
    /**
     * Next page to request. It starts at 1, resetPaging sets it back to 1, event 17 sets it to 0,
     * and showList increments it after each delivered batch.
     */
    private int page = 1;
    /**
     * Sort code sent with each search: 10 at start, then 0, 2, 4 or 5, or 6 depending on the last
     * sort button pressed.
     */
    private int sortType;
    /**
     * Flips after each press of the price button, so presses alternate sort codes 4 and 5.
     */
    private boolean priceToggle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_product_search;
    }

    @Override
    protected Activity getActivity2() {
        return this;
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
        sortField = "SALES";
        // Created and attached here, before any searchVip call can reach it.
        presenter = new ProductPresenter();
        presenter.attachView(this);
        // AppManager.statusBarHeight is used as the top padding of the search bar, in pixels.
        rl_search.setPadding(0, AppManager.statusBarHeight, 0, 0);
        Bundle bundle = getIntent().getExtras();
        // The "content" extra gives the starting keyword, and a missing key gives an empty one.
        keyword = bundle.getString("content", "");

        // A ChatMessage under "keyName" takes priority: its item id becomes the keyword and its
        // title is shown in the input.
        ChatMessage chatMessage = (ChatMessage) getIntent().getSerializableExtra("keyName");

        recycleview.setFocusable(true);
        recycleview.setFocusableInTouchMode(true);
        recycleview.requestFocus();
        sortType = 10;
        if (chatMessage != null) {
            searchSource = 1;
            keyword = chatMessage.getItemId();
            edt_search_keyword_input.setText(chatMessage.getTitle());

        } else {
            searchSource = 0;
            // Only the shown text drops line breaks; the keyword itself is kept as passed
            String displayKeyword = keyword.replaceAll("\r|\n", "");
            // The cursor goes to the end of the shown text; for "abc\n" the box shows "abc" with
            // the selection at 3.
            int length = displayKeyword.length();
            edt_search_keyword_input.setText(displayKeyword);
            edt_search_keyword_input.setSelection(length);
        }
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items between columns to fill
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleview.addItemDecoration(new StaggeredItemDecoration(this, 8.0F, 2));
        recycleview.setLayoutManager(layoutManager);
        goodsList = new ArrayList<>();
        productAdapter = new VipSearchProductAdapter(goodsList, this, R.layout.item_search_commodity);
        recycleview.setAdapter(productAdapter);
        image_back.setOnClickListener(this);

        // Only load-more is used; onRefresh just closes the header.
        refresh_layout_super_search.setEnableRefresh(false);

        // A finish duration of 0 removes the pause after the footer completes.
        cf_search_product.setFinishDuration(0);

        ch_search_product.setFinishDuration(0);
        refresh_layout_super_search.setOnRefreshLoadMoreListener((OnRefreshLoadMoreListener) this);

        categobtn1.setPosition(0);
        categobtn2.setPosition(1);
        categobtn3.setPosition(2);
        categobtn4.setPosition(3);
        // EventBus throws if the same subscriber registers twice. Because the subscription is
        // sticky, a pending event is delivered at registration, before the first search in
        // initListeners.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initListeners() {
        // First query: page 1, "SALES", sort code 10. The event-driven searches also pass true as
        // the last argument, while button-driven ones pass false.
        presenter.searchVip(keyword, sortField, sortType, page, searchSource, true);

        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            openGoodsDetail(adapter, view, position);
        });
    }

    private void openGoodsDetail(BaseQuickAdapter adapter, View view, int position) {
        // Throttled per view id. position indexes goodsList, so it must hold the same items, in
        // the same order, as the adapter.
        if (!ClickThrottle.isRepeatClick(view.getId())) {
            GoodsDetail2 goods = goodsList.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("source", 1);
            // The detail screen gets the item under "commodity" and source 1 in the bundle.
            ActivityNavigator.startWithData(bundle, goods, "commodity", getActivity2(), VipGoodsDetailActivity.class);
        }
    }

    @Override
    public void showLoading() {
        // Hides the retry panel so only the spinner shows while a request runs.
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showError(Throwable e) {
        linear_loading.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.VISIBLE);
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            switch (apiException.getCode()) {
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
                    showToast(this, apiException.getErrorMessage());
                    break;
            }
        } else {
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    private void showEmptyView() {
        if (productAdapter != null) {
            // Inflated with no parent, and only once the adapter exists.
            View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_status_empty_goods, null, false);

            productAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showList(List<GoodsDetail2> goods, String url, int total) {
        linear_loading.setVisibility(View.GONE);
        if (goods == null) {
            refresh_layout_super_search.finishLoadMore();
            return;
        }
        if (goods.size() == 0 && goodsList.size() == 0) {
            showEmptyView();
            refresh_layout_super_search.finishLoadMore();
            showToastLong(this, "您要搜索的商品可能没有优惠哦");
            return;
        }
        // A batch below 20 counts as the last page, so 12 items disables further load-more.
        if (goods.size() < 20) {
            refresh_layout_super_search.setNoMoreData(true);
        }
        // Page 0 is set only by event 17, and the new batch replaces everything shown.
        if (page == 0) {
            goodsList.clear();
            goodsList = goods;
            productAdapter.replaceData(goodsList);
        } else {
            // First batch after resetPaging: the list is empty, so the batch fills both it and the
            // adapter.
            if (goodsList.size() == 0) {
                goodsList.addAll(goods);
                productAdapter.replaceData(goods);
            } else {
                // When goodsList is the adapter's own list, addData already adds the items to it,
                // and adding them here as well would list each one twice.
                if (goodsList != productAdapter.getData()) {
                    goodsList.addAll(goods);
                }
                productAdapter.addData(goods);
            }
        }
        refresh_layout_super_search.finishLoadMore();
        // Advancing here means the next onLoadMore asks for the page after this one.
        page++;

    }

    @Override
    public void showPage(List<GoodsDetail2> goods, int maxPage) {

    }

    @Override
    public void showResult(Object data) {
    }

    @Override
    public void showMore(Object data) {
        linear_loading.setVisibility(View.GONE);
        linear_pdd_auth_error_reload.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    private void resetPaging() {
        // Must run before a new query so its results don't append to the old ones; it also
        // re-enables load-more after setNoMoreData.
        page = 1;
        goodsList.clear();
        productAdapter.replaceData(goodsList);
        refresh_layout_super_search.setNoMoreData(false);
    }

    private void saveSearchHistory(final String keyword) {
        // Stores the keyword as a type 3 record with the user id as its title, and skips it if
        // that record already exists.
        if (SearchHistoryDao.notExists(3, UserInfo.getUserIdString(), keyword)) {
            ItemRecord itemRecord = new ItemRecord();
            itemRecord.setTitle(UserInfo.getUserIdString());
            itemRecord.setType(3);
            itemRecord.setContent(keyword);
            itemRecord.setTime(System.currentTimeMillis());
            SearchHistoryDao.insert(itemRecord);
        }
    }

    private void doSearch() {
        // The list resets before the spinner shows and before history is saved. Source is forced
        // to 0 because a typed keyword is always text.
        resetPaging();
        showLoading();
        saveSearchHistory(keyword);
        searchSource = 0;
        presenter.searchVip(keyword, sortField, sortType, page, 0, false);
    }

    @OnClick({R.id.tv_search_do_jd_search, R.id.categobtn1, R.id.categobtn2, R.id.categobtn3, R.id.categobtn4, R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting, R.id.btn_auth_error_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_search_do_jd_search:

                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Checks in order: empty, not readable text, share keywords (shows a tips
                    // dialog), then letters, digits or punctuation only (asks to confirm). Only
                    // input that passes every check, or is confirmed, reaches doSearch.
                    keyword = edt_search_keyword_input.getText().toString();
                    if (StringUtils.isEmptyObject(keyword)) {
                        showToastLong(this, "您可以复制商品名称或关键词搜索~");
                        return;
                    }
                    if (!StringUtils.isReadableLongText(keyword)) {
                        showToastLong(this, "您可以复制商品名称或关键词搜索~");
                        return;
                    }
                    if (StringUtils.containsAnyOf(ShareTextConfig.shareKeywords, keyword)) {
                        DialogHelper.showCommonFragmentDialog(this, "示例应用", getString(R.string.search_zenleno_tips));
                        return;
                    }
                    if (StringUtils.isAlphanumeric(keyword) || StringUtils.isAlphabetic(keyword) || StringUtils.isPunctuation(keyword)) {
                        DialogHelper.showConfirmCancelDialog(getActivity2(), "您搜索的关键词【" + keyword + "】可能不是商品，是否继续？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                doSearch();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        return;
                    }
                    doSearch();
                }
                break;

            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    showLoading();
                    // Retries with the current page and source without clearing the list, so a
                    // failed load-more resumes where it stopped.
                    presenter.searchVip(keyword, sortField, sortType, page, searchSource, false);
                }
                break;
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Opens the system Wi-Fi settings screen.
                    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                }
                break;
            case R.id.categobtn2:
                // Each sort branch passes its own index (0 to 3) to all four buttons' setColor,
                // and button 3's setSortState, then searches from page 1.
                sortField = "SALES";
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    resetPaging();
                    showLoading();
                    categobtn1.setColor(1);
                    categobtn2.setColor(1);
                    categobtn3.setSortState(1, priceToggle);
                    categobtn4.setColor(1);
                    sortType = 2;
                    presenter.searchVip(keyword, sortField, sortType, page, searchSource, false);
                }
                break;
            case R.id.categobtn1:
                sortField = "SALES";
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    resetPaging();
                    showLoading();
                    categobtn1.setColor(0);
                    categobtn2.setColor(0);
                    categobtn3.setSortState(0, priceToggle);
                    categobtn4.setColor(0);
                    sortType = 0;
                    presenter.searchVip(keyword, sortField, sortType, page, searchSource, false);
                }
                break;
            case R.id.categobtn3:
                sortField = "PRICE";
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    resetPaging();
                    showLoading();
                    categobtn1.setColor(2);
                    categobtn2.setColor(2);
                    categobtn3.setSortState(2, priceToggle);
                    categobtn4.setColor(2);
                    // setSortState sees priceToggle before it flips. Starting from false, the
                    // first press sends 4, the second 5, the third 4 again.
                    sortType = priceToggle ? 5 : 4;
                    presenter.searchVip(keyword, sortField, sortType, page, searchSource, false);
                    priceToggle = !priceToggle;
                }
                break;
            case R.id.categobtn4:
                sortField = "DISCOUNT";
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    resetPaging();
                    showLoading();
                    categobtn1.setColor(3);
                    categobtn2.setColor(3);
                    categobtn3.setSortState(3, priceToggle);
                    categobtn4.setColor(3);
                    sortType = 6;
                    presenter.searchVip(keyword, sortField, sortType, page, searchSource, false);
                }
                break;
            case R.id.btn_auth_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // The auth retry shows the loading state and reloads the user profile instead
                    // of searching.
                    showLoading2();
                    presenter.loadUserProfile();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        // The presenter is released and the EventBus subscriber removed before super.onDestroy
        // tears down the activity.
        if (presenter != null) {
            presenter.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loading stops after the third page
        if (page > 3) {
            refresh_layout_super_search.setNoMoreData(true);
        } else {
            presenter.searchVip(keyword, sortField, sortType, page, searchSource, false);

        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh is disabled, so this only closes the header if it is ever triggered.
        refreshLayout.finishRefresh();

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventData(ResultWrapper wrapper) {
        switch (wrapper.getCode()) {
            case 17:
                // New keyword as plain text
                edt_search_keyword_input.setText((String) wrapper.getData());
                keyword = (String) wrapper.getData();
                searchSource = 0;
                // Page 0 makes showList replace the list instead of appending. This path does not
                // show the loading panel.
                page = 0;
                refresh_layout_super_search.setNoMoreData(false);
                presenter.searchVip(keyword, sortField, sortType, page, 0, true);
                break;
            case 27:
                // New keyword from a chat message
                ChatMessage chatMessage = (ChatMessage) wrapper.getData();
                // A null message or empty title leaves the current search in place.
                if (chatMessage == null || StringUtils.isEmptyObject(chatMessage.getTitle())) {
                    return;
                } else {
                    edt_search_keyword_input.setText(chatMessage.getTitle());
                    resetPaging();
                    // The query uses the message's item id with source 1, and later pages and sorts
                    // keep using them.
                    keyword = chatMessage.getItemId();
                    searchSource = 1;
                    presenter.searchVip(keyword, sortField, sortType, page, searchSource, true);

                }
                break;
        }
    }
}
