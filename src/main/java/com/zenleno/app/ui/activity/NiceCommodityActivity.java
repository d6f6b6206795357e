/*
 * Shows a paged product list for one listing type, taken from the launching intent. The user can
 * load more, switch among three filter tabs when the type is 11, open a product, jump back to the
 * top, or retry after an error. initViews parses the type and attaches the presenter, then
 * initListeners builds the adapter and issues the first query. The presenter reports back through
 * showSearchResults or showError. The fields category, page and cursor hold the current query
 * position and are sent with every load, so a tab switch resets all three before querying again.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.NiceCommodityAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.ProductListResponse.ProductItem;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.contract.DetailContract;
import com.zenleno.app.presenter.NiceCommodityPresenter;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NiceCommodityActivity extends BaseMvpActivity<NiceCommodityPresenter> implements DetailContract.DetailView<Object>, OnRefreshLoadMoreListener {

    /**
     * Filter sent to the presenter as a string: "0" by default, or the tapped tab's index "0", "1"
     * or "2".
     */
    private String category;

    private NiceCommodityAdapter adapter;
    /**
     * Backing list handed to the adapter; item clicks index into it, and a tab switch clears it in
     * place.
     */
    private List<ProductItem> commodities;
    /**
     * Listing type parsed from the "url" extra; it is 0 when the extra is missing or not a number,
     * and only 11 turns on the filter tabs.
     */
    private int type;

    /**
     * Paging state: page starts at 1 and grows by one for each non-empty result, while cursor
     * holds the value the last non-empty result returned and is sent back on the next load.
     */
    private long cursor;
    private int page = 1;

    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.layout_nice_commodity_title)
    LinearLayout layout_nice_commodity_title;
    @BindView(R.id.ch_nice_commodity)
    ClassicsHeader ch_nice_commodity;
    @BindView(R.id.cf_nice_commodity)
    ClassicsFooter cf_nice_commodity;
    @BindView(R.id.rv_nice_commodity)
    RecyclerView rv_nice_commodity;
    @BindView(R.id.refresh_layout_nice_commodity)
    SmartRefreshLayout refresh_layout_nice_commodity;
    @BindView(R.id.relative_float_btn)
    RelativeLayout relative_float_btn;
    @BindView(R.id.linear_float_btn_to_top)
    LinearLayout linear_float_btn_to_top;
    @BindView(R.id.float_btn_num)
    LinearLayout float_btn_num;
    @BindView(R.id.layout_nice_commodity_base)
    CoordinatorLayout layout_nice_commodity_base;
    @BindView(R.id.fl_catagory)
    FlowLayout fl_catagory;
    @BindView(R.id.linear_commodity_catagory)
    LinearLayout linear_commodity_catagory;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nice_commodity;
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
        // initViews must run first because it parses type and creates the presenter, and
        // initListeners reads both before its first query.
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // A zero finish duration makes the header and footer close at once when a load finishes.
        ch_nice_commodity.setFinishDuration(0);
        cf_nice_commodity.setFinishDuration(0);
        // Top padding equal to the status bar height keeps the title bar clear of the status bar.
        layout_nice_commodity_title.setPadding(0, AppManager.statusBarHeight, 0, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_nice_commodity.setLayoutManager(layoutManager);
        presenter = new NiceCommodityPresenter();
        (presenter).attachView(this);
        // Only the "title" and "url" extras are read; with no extras the title stays as laid out
        // and type keeps its default 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String title = extras.getString("title");
            String url = extras.getString("url");
            tv_top_title.setText(title);
            if (url != null) {
                try {
                    // Example: "11" gives type 11, while "abc" throws NumberFormatException and
                    // falls back to 0.
                    type = Integer.parseInt(url);
                } catch (Exception e) {
                    type = 0;
                }
            } else {
                type = 0;
            }
        }
    }


    @Override
    protected void initListeners() {
        // Resets query state so the first load always asks for category "0" and page 1.
        category = "0";
        page = 1;
        commodities = new ArrayList<>();
        adapter = new NiceCommodityAdapter(commodities);
        adapter.setContext(this);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // Only type 11 shows the tab row; every other type hides it, so category stays "0".
        if (type != 11) {
            linear_commodity_catagory.setVisibility(View.GONE);
        } else {
            AndroidUtils.dpToPx(NiceCommodityActivity.this, 10.0F);
            SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) rv_nice_commodity.getLayoutParams();

            linear_commodity_catagory.setVisibility(View.VISIBLE);
            // Each tab's tag is its index, which the tab's click handler turns into the category
            // string.
            addCategoryTab("全部", 0);
            addCategoryTab("单品包邮", 1);
            addCategoryTab("第二件0元", 2);
        }
        rv_nice_commodity.addOnScrollListener(new FloatButtonScrollListener());
        rv_nice_commodity.setAdapter(adapter);
        // Only onLoadMore fetches data; onRefresh just closes the header.
        refresh_layout_nice_commodity.setOnRefreshLoadMoreListener(this);
        if (null != presenter) {
            // The first load passes a 0 cursor and true as the last argument, while load-more and
            // reload pass false.
            presenter.queryByKeyword("0", type, page, 0L, true);
        }

    }

    /**
     * Positions come from the adapter and index commodities, the same list the adapter was built
     * on; the item's extra flag is set to 0 before it is handed to the detail screen.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProductItem item = commodities.get(position);
        item.setExtraFlag(0);
        ActivityNavigator.navigate(item, "commodity", getActivity2(), CommodityDetailActivity.class);
    }

    /**
     * 添加分类标签
     */
    private void addCategoryTab(String str, int tabIndex) {

        TextView textView = new TextView(this);
        textView.setTag(tabIndex);
        textView.setTextColor(getResources().getColor(R.color.selector_search_tag));
        textView.setText(str);
        textView.setMaxLines(1);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView.setPadding(32, 6, 32, 6);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_search_corner));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the boxed Integer given to setTag, so this unboxes it; a tag
                // outside 0 to 2 falls through and does nothing.
                int tag = (int) v.getTag();
                switch (tag) {
                    case 0:
                    case 1:
                    case 2:
                        // These tabs are created without an id, so all three pass the same id to
                        // the throttle and share one repeat-click check.
                        if (!ClickThrottle.isRepeatClick(v.getId())) {
                            category = String.valueOf(tag);
                            // Clearing the list, page, cursor and no-more-data flag before
                            // querying makes the new category load from its first page, as if the
                            // screen had just opened.
                            commodities.clear();
                            adapter.notifyDataSetChanged();
                            page = 1;
                            cursor = 0;
                            refresh_layout_nice_commodity.resetNoMoreData();
                            presenter.queryByKeyword(category, type, page, cursor, true);
                        }
                        break;
                }
            }
        });
        fl_catagory.addView(textView);
    }

    @OnClick({R.id.linear_left_back, R.id.linear_float_btn_to_top, R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.linear_float_btn_to_top:
                // Ignored while a refresh is running; otherwise jumps to the first row and hides
                // the count view.
                if (!refresh_layout_nice_commodity.isRefreshing()) {
                    rv_nice_commodity.scrollToPosition(0);
                    float_btn_num.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_net_error_reload: // 重新加载
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Repeats the last request with the unchanged category, page and cursor, so a
                    // failed load-more is retried at the same page.
                    presenter.queryByKeyword(category, type, page, cursor, false);
                    linear_net_error_reload.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_net_error_go_net_setting: // 前往网络设置
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Opens the system Wi-Fi settings screen.
                    Intent wifiSettingIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(wifiSettingIntent);
                }
                break;
            default:
                break;
        }
    }


    /**
     * The DetailView callbacks from here down to showSearchResults are left empty; this screen is
     * driven only by showSearchResults, showError and the loading callbacks.
     */
    @Override
    public void showItem(int position, Object response) {

    }

    @Override
    public void showSearchItem(int position, Object response, String keyword) {

    }

    @Override
    public void showList(List<Object> items, int type, int page, long cursor) {

    }

    @Override
    public void showItems(List<ProductItem> items, int type, long cursor) {

    }

    @Override
    public void showShop(int position, Object response) {

    }

    @Override
    public void showDetailImages(Object response) {

    }

    @Override
    public void showItemDetail(Object response) {

    }

    @Override
    public void showSearchResults(List<ProductItem> items, String keyword, final int page, final long cursor) {
        linear_net_error_reload.setVisibility(View.GONE);
        // If nothing has been loaded so far and nothing came back, the empty-state layout is shown
        // and further load-more is stopped.
        if (commodities.size() == 0 && items.size() == 0) {
            adapter.notifyDataSetChanged();
            View notNetView = LayoutInflater.from(this).inflate(R.layout.layout_data_empty, null, false);
            adapter.setEmptyView(notNetView);
            refresh_layout_nice_commodity.finishLoadMoreWithNoMoreData();
        } else {
            // Only a result with at least one item advances page and cursor; an empty page ends
            // loading as if no more data existed.
            if (items.size() >= 1) {
                this.cursor = cursor;
                commodities.addAll(items);
                adapter.replaceData(commodities);
                // Example: page 1 returns 20 items with cursor 500, so page becomes 2 and the next
                // load-more asks for page 2 with cursor 500.
                this.page++;
                refresh_layout_nice_commodity.finishLoadMore(true);
            } else {
                refresh_layout_nice_commodity.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showError(Throwable t) {
        // Shows the reload panel and stops the footer spinner so the user can retry; the panel is
        // hidden again when reload is tapped or a result arrives.
        linear_net_error_reload.setVisibility(View.VISIBLE);
        refresh_layout_nice_commodity.finishLoadMore();
        // ApiException codes 10000 to 10003 each get a fixed message, any other code shows the
        // exception's own message, and any other throwable gets a generic one.
        if (t instanceof ApiException) {
            ApiException exception = (ApiException) t;
            switch (exception.getCode()) {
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
                    showToast(this, exception.getErrorMessage());
                    break;
            }
        } else {
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.queryByKeyword(category, type, page, cursor, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Closes the header at once without querying, so pull-to-refresh leaves the list and
        // paging state unchanged.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 浮动按钮滑动监听
     */
    private class FloatButtonScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Acts only when scrolling stops: the float button hides when the first visible row is 0,
         * and otherwise it shows together with its count view. The null check covers calls that
         * arrive after the bindings were cleared.
         */
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = manager.findFirstVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (position == 0) {
                    if (null != relative_float_btn) {
                        relative_float_btn.setVisibility(View.GONE);
                    }
                } else {
                    if (null != relative_float_btn) {
                        relative_float_btn.setVisibility(View.VISIBLE);
                        float_btn_num.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

}
