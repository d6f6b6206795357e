/*
 * Runs product searches for a keyword or for a clipboard item's id and appends the results batch
 * by batch to a two-column staggered grid. The request parameters are the fields keyword,
 * sortType, searchSource and page, and search() reads them at call time. Every fresh search (the
 * search button, a sort button or an event) first calls resetPaging and then search. The presenter
 * answers through the View2 callbacks: showPage appends a batch and advances page, and showError
 * shows the reload panel and leaves page unchanged. The EventBus registration made in initViews is
 * undone in onDestroy.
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
import com.zenleno.app.R;
import com.zenleno.app.adapter.SearchProudctAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.ChatMessage;
import com.zenleno.app.bean.ProductListResponse;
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
import com.zenleno.app.utils.db.SearchHistoryDao;
import com.zenleno.app.utils.navigation.ActivityNavigator;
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

/**
 * Taobao/Tmall search results in a two-column staggered grid, searched through
 * ProductPresenter.searchTmall and paged by its cursor. Extras: "content" (the keyword) or
 * "keyName" (a ChatMessage from the clipboard, searched by its item id); events 14 and 24 bring a
 * new keyword or message while the screen is open.
 */
public class SearchProductActivity extends BaseMvpActivity<ProductPresenter> implements View.OnClickListener,
        GoodsListContract.View2<ProductListResponse.ProductItem>, OnRefreshLoadMoreListener {

    @BindView(R.id.rl_jd_search)
    RelativeLayout rl_search;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.rv_jd_search)
    RecyclerView recycleview;
    @BindView(R.id.categobtn1)
    CategoryButton categobtn1;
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

    /**
     * Wraps goodsList itself, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private SearchProudctAdapter productAdapter;
    /**
     * The only list the grid shows. It grows only in showPage, is cleared only in resetPaging, and
     * item clicks index it by adapter position.
     */
    private List<ProductListResponse.ProductItem> goodsList;
    private String keyword = "";
    /**
     * The cursor (min_id) of the next batch; it starts at 1 and moves on by one per delivered
     * batch.
     */
    private int page = 1;
    /**
     * Sort code of the request: 10 on open, 0, 2, 4 or 5 by price direction, and 6.
     */
    private int sortType;
    /**
     * 1 while the screen searches a clipboard message by its item id, 0 for a keyword.
     */
    private int searchSource;
    /**
     * Starts false and flips after each press of categobtn3, so that button alternates between
     * price codes 4 and 5. The other sort buttons never reset it.
     */
    private boolean priceToggle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_product;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initViews from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter must be attached here, before initListeners issues the first search.
        presenter = new ProductPresenter();
        presenter.attachView(this);
        rl_search.setPadding(0, AppManager.statusBarHeight, 0, 0);
        keyword = getIntent().getStringExtra("content");
        if (keyword == null) {
            keyword = "";
        }
        ChatMessage chatMessage = (ChatMessage) getIntent().getSerializableExtra("keyName");
        sortType = 10;
        // A clipboard message is searched by its item id while the box shows its title.
        if (chatMessage != null) {
            searchSource = 1;
            keyword = chatMessage.getItemId();
            edt_search_keyword_input.setText(chatMessage.getTitle());
        } else {
            searchSource = 0;
            // Line breaks are stripped only from the text shown. The keyword sent keeps them, so
            // "a\nb" is shown as "ab" but searched as "a\nb".
            String displayKeyword = keyword.replaceAll("\r|\n", "");
            edt_search_keyword_input.setText(displayKeyword);
            edt_search_keyword_input.setSelection(displayKeyword.length());
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, items are not moved around to close column gaps while the user
        // scrolls.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleview.addItemDecoration(new StaggeredItemDecoration(this, 8.0F, 2));
        recycleview.setLayoutManager(layoutManager);
        goodsList = new ArrayList<>();
        productAdapter = new SearchProudctAdapter(goodsList, this, R.layout.item_search_commodity, null);
        recycleview.setAdapter(productAdapter);
        image_back.setOnClickListener(this);
        // Pull-to-refresh is off, so only load-more drives paging, and onRefresh just closes the
        // header.
        refresh_layout_super_search.setEnableRefresh(false);
        // A finish duration of 0 closes the footer and header as soon as finishLoadMore or
        // finishRefresh is called.
        cf_search_product.setFinishDuration(0);
        ch_search_product.setFinishDuration(0);
        refresh_layout_super_search.setOnRefreshLoadMoreListener(this);
        // The positions 0 to 3 match the first argument that each button passes to sortBy, which
        // setColor and setSortState compare against.
        categobtn1.setPosition(0);
        categobtn2.setPosition(1);
        categobtn3.setPosition(2);
        categobtn4.setPosition(3);
    }

    @Override
    protected void initListeners() {
        // This first search uses the keyword, sortType 10 and searchSource set in initViews, so it
        // must run after them.
        search(true);
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickThrottle.isRepeatClick(view.getId())) {
                // The position is looked up in goodsList, the same list the adapter shows, so the
                // indices stay aligned.
                ActivityNavigator.navigate(goodsList.get(position), "commodity", getActivity2(), CommodityDetailActivity.class);
            }
        });
    }

    /**
     * Requests the batch at the current cursor for the keyword and sort; all Taobao shops (is_tmall
     * 0).
     */
    private void search(boolean retry) {
        // The fields are read as they are now, so callers set keyword, sortType, searchSource and
        // page before calling this.
        presenter.searchTmall(keyword, sortType, 0, page, 0, searchSource, retry);
    }

    @Override
    public void showLoading() {
        // The error panel is hidden first so the loading and error panels never show together.
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        linear_loading.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable e) {
        linear_loading.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.VISIBLE);
        // Closing the load-more footer on failure lets the user try loading again. Page is not
        // advanced, so a reload asks for the same batch.
        refresh_layout_super_search.finishLoadMore();
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // Codes 10000 to 10003 each get a fixed message. Any other ApiException shows the
            // server's own message, and any other error shows a general one.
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

    /**
     * Appends a batch; an empty first batch shows the empty view, and a batch under 20 ends the
     * paging.
     */
    @Override
    public void showPage(List<ProductListResponse.ProductItem> goods, int isreset) {
        linear_loading.setVisibility(View.GONE);
        refresh_layout_super_search.finishLoadMore();
        // A null batch stops the spinner and footer but leaves page and the list untouched.
        if (goods == null) {
            return;
        }
        // The empty view appears only when nothing has been listed yet. Page is not advanced, so a
        // retry asks for the first batch again.
        if (goods.size() == 0 && goodsList.size() == 0) {
            productAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_status_empty_goods, null, false));
            showToastLong(this, "您要搜索的商品可能没有优惠哦");
            return;
        }
        // An empty batch after earlier results also lands here: it ends paging, adds nothing and
        // still advances page.
        if (goods.size() < 20) {
            refresh_layout_super_search.setNoMoreData(true);
        }
        goodsList.addAll(goods);
        productAdapter.notifyDataSetChanged();
        // Page moves only after a batch is appended. With batches of 20, 20 and 7, page goes from
        // 1 to 4, and the third batch turns paging off.
        page++;
    }

    @Override
    public void showList(List<ProductListResponse.ProductItem> data, String cid, int p) {
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showMore(Object more) {
    }

    @Override
    public void onClick(View v) {
        // Only image_back is routed here, through setOnClickListener in initViews. The other
        // clicks go to onViewClicked.
        if (v.getId() == R.id.image_back) {
            finish();
        }
    }

    /**
     * Back to the first batch with an empty list, so the next answer starts the list afresh.
     */
    private void resetPaging() {
        page = 1;
        goodsList.clear();
        productAdapter.notifyDataSetChanged();
        // This re-enables load-more after an earlier short batch or the three-batch cap turned it
        // off.
        refresh_layout_super_search.setNoMoreData(false);
    }

    private void saveSearchHistory(String word) {
        // The word is stored for the current user under type 0 only when SearchHistoryDao reports
        // it absent, so repeated searches are not stored twice. The record's title carries the
        // user id.
        if (SearchHistoryDao.notExists(0, UserInfo.getUserIdString(), word)) {
            ItemRecord itemRecord = new ItemRecord();
            itemRecord.setTitle(UserInfo.getUserIdString());
            itemRecord.setType(0);
            itemRecord.setContent(word);
            itemRecord.setTime(System.currentTimeMillis());
            SearchHistoryDao.insert(itemRecord);
        }
    }

    private void doSearch() {
        // Text typed into the box is always a keyword, so a screen opened from a clipboard item
        // switches back to keyword search here.
        searchSource = 0;
        resetPaging();
        showLoading();
        saveSearchHistory(keyword);
        search(false);
    }

    /**
     * Re-sorts from the first batch; button colours follow the chosen position.
     */
    private void sortBy(int position, int type) {
        // The keyword and searchSource are kept, so a clipboard item is re-sorted while still
        // being searched by its id.
        resetPaging();
        showLoading();
        categobtn1.setColor(position);
        categobtn2.setColor(position);
        categobtn3.setSortState(position, priceToggle);
        categobtn4.setColor(position);
        // sortType is set before search because search reads the field.
        sortType = type;
        search(false);
    }

    @OnClick({R.id.tv_search_do_jd_search, R.id.categobtn1, R.id.categobtn2, R.id.categobtn3, R.id.categobtn4,
            R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        // The throttle is checked once for every bound id before any branch runs.
        if (ClickThrottle.isRepeatClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_search_do_jd_search:
                String input = edt_search_keyword_input.getText().toString();
                // Empty or unreadable input only shows a hint, and the previous keyword and
                // results stay as they are.
                if (StringUtils.isEmptyObject(input) || !StringUtils.isReadableLongText(input)) {
                    showToastLong(this, "您可以复制商品名称或关键词搜索~");
                    return;
                }
                // Text that contains any of ShareTextConfig.shareKeywords opens an information
                // dialog instead of a search.
                if (StringUtils.containsAnyOf(ShareTextConfig.shareKeywords, input)) {
                    DialogHelper.showCommonFragmentDialog(this, "示例应用", getString(R.string.search_zenleno_tips));
                    return;
                }
                // Input made only of letters, digits or punctuation needs a confirmation. keyword
                // is set only inside the confirm callback, so cancelling keeps the old search.
                if (StringUtils.isAlphanumeric(input) || StringUtils.isAlphabetic(input) || StringUtils.isPunctuation(input)) {
                    DialogHelper.showConfirmCancelDialog(getActivity2(), "您搜索的关键词【" + input + "】可能不是商品，是否继续？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            keyword = input;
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
                keyword = input;
                doSearch();
                break;
            case R.id.btn_net_error_reload:
                // The reload keeps the current page and list, so it retries exactly the batch that
                // failed.
                showLoading();
                search(false);
                break;
            case R.id.tv_net_error_go_net_setting:
                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.categobtn1:
                sortBy(0, 0);
                break;
            case R.id.categobtn2:
                sortBy(1, 2);
                break;
            case R.id.categobtn3:
                // The first press sorts by rising price, the next by falling price.
                sortBy(2, priceToggle ? 5 : 4);
                // The flip happens after sortBy has read the flag. The first press sends code 4
                // with setSortState(2, false), and the second press sends code 5 with
                // setSortState(2, true).
                priceToggle = !priceToggle;
                break;
            case R.id.categobtn4:
                sortBy(3, 6);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loading stops after the third batch, as on the other platforms' search screens.
        if (page > 3) {
            refresh_layout_super_search.setNoMoreData(true);
            refresh_layout_super_search.finishLoadMore();
        } else {
            search(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh is disabled in initViews, so this only closes the header if a refresh is ever
        // triggered.
        refreshLayout.finishRefresh();
    }

    /**
     * Event 14 brings a new keyword, event 24 a clipboard message searched by its item id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventData(ResultWrapper wrapper) {
        switch (wrapper.getCode()) {
            // Unlike doSearch, this path shows no loading panel and saves no history, and it
            // passes retry as true.
            case 14:
                keyword = (String) wrapper.getData();
                edt_search_keyword_input.setText(keyword);
                searchSource = 0;
                resetPaging();
                search(true);
                break;
            case 24:
                ChatMessage chatMessage = (ChatMessage) wrapper.getData();
                // A missing message or an empty title is ignored, leaving the current results on
                // screen. Codes other than 14 and 24 are ignored as well.
                if (chatMessage == null || StringUtils.isEmptyObject(chatMessage.getTitle())) {
                    return;
                }
                edt_search_keyword_input.setText(chatMessage.getTitle());
                keyword = chatMessage.getItemId();
                searchSource = 1;
                resetPaging();
                search(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // The presenter is released before the EventBus unregistration and super.onDestroy.
            presenter.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
