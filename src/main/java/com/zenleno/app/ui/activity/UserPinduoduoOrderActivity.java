/*
 * Shows the user's order list page by page in a one-column list, with separate panels for loading
 * and for a network error. initData binds the views, initViews attaches the presenter and shares
 * the orders list with the adapter, and initListeners sends the first query while only the loading
 * panel is visible. The presenter answers through showItems, which appends rows and advances page,
 * or through showError, which replaces the list with the error panel and shows a toast chosen by
 * error code. Load-more and the reload button both resend the same query with the current page, so
 * page moves forward only after a non-empty result.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.UserPinduoduoOrderAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.BalanceRecordBean;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.GoodsContract;
import com.zenleno.app.user.presenter.UserOrderPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class UserPinduoduoOrderActivity extends BaseMvpActivity<UserOrderPresenter> implements BaseQuickAdapter.OnItemChildClickListener, GoodsContract.GoodsView<BalanceRecordBean>, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    private UserPinduoduoOrderAdapter orderAdapter;
    /**
     * Next page to request. It is incremented only in showItems after a non-empty result, so a
     * failed or empty request leaves it unchanged and the next request repeats that page.
     */
    private int page = 1;
    /**
     * Backing list shared with orderAdapter. Rows are appended here and the adapter is then told
     * to redraw, so replacing this reference would leave the adapter showing the old list.
     */
    private List<BalanceRecordBean> orders;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.rv_suning_order)
    RecyclerView rv_suning_order;
    @BindView(R.id.refresh_layout_suning_order)
    RefreshLayout refresh_layout_suning_order;
    @BindView(R.id.cf_suning_order)
    ClassicsFooter cf_suning_order;
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_pinduoduo_order;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        // Binding has to happen before initViews and initListeners, because both use the bound
        // views.
        ButterKnife.bind(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. These new params replace whatever params
        // the title bar had from the layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        // The title bar is pushed down by AppManager.statusBarHeight pixels.
        params.topMargin = AppManager.statusBarHeight;
        layout_title_setting.setLayoutParams(params);
        tv_top_title.setText("拼多多订单");
        // The presenter has to be attached here, before initListeners sends the first query
        // through it.
        presenter = new UserOrderPresenter();
        presenter.attachView(this);

        // The list is created before the adapter so that both refer to the same instance.
        orders = new ArrayList<>();
        orderAdapter = new UserPinduoduoOrderAdapter(this, orders);
        orderAdapter.setOnItemChildClickListener(this);

        // A grid with a span count of 1 lays the orders out as a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        rv_suning_order.setLayoutManager(manager);
        rv_suning_order.setAdapter(orderAdapter);

        // A finish duration of 0 means the footer does not linger in its finished state after
        // finishLoadMore.
        cf_suning_order.setFinishDuration(0);
        refresh_layout_suning_order.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is turned off, so only load-more can ask the presenter for more pages.
        refresh_layout_suning_order.setEnableRefresh(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        // Starting state: the loading panel is visible, and the list and error panel stay hidden
        // until showItems or showError switches them.
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);
        rv_suning_order.setVisibility(View.GONE);
        // This is the same query that load-more sends in onLoadMore(), so both continue from the
        // current page.
        presenter.queryMeituanOrders(3, page, 0, false);
    }

    @OnClick({R.id.linear_left_back, R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        // Reload and network settings also pass through ClickThrottle keyed by view id, on top of
        // the debouncing listener installed by the binding. The back button is not throttled here.
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                break;
            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // The retry keeps page unchanged, so it asks again for the page that failed.
                    presenter.queryMeituanOrders(3, page, 0, false);
                    rv_suning_order.setVisibility(View.GONE);
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showCode(int code, String msg) {

    }

    @Override
    public void showItems(List list) {
        // The panels are switched before the empty check, so an empty first page still replaces
        // the loading panel with the empty list.
        rv_suning_order.setVisibility(View.VISIBLE);
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.GONE);
        // Example: page 1 returns 10 rows, so orders holds 10 and page becomes 2. If page 2 then
        // returns nothing, the footer shows no-more-data and page stays at 2.
        if (list.size() < 1) {
            refresh_layout_suning_order.finishLoadMoreWithNoMoreData();
            return;
        }
        orders.addAll(list);
        orderAdapter.notifyDataSetChanged();
        page++;
        refresh_layout_suning_order.finishLoadMore(true);
    }

    @Override
    public void showError(Throwable e) {
        // The error panel hides the list, so rows that were already loaded are not visible until a
        // reload succeeds.
        linear_net_error_reload.setVisibility(View.VISIBLE);
        linear_loading.setVisibility(View.GONE);
        rv_suning_order.setVisibility(View.GONE);
        // Codes 10000 to 10003 get fixed messages, any other ApiException shows its own error
        // message, and any other Throwable gets a generic message.
        if (e instanceof ApiException) {
            ApiException exception = ((ApiException) e);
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
    public void showItemsWithTitle(List list, String title) {

    }

    @Override
    public void showItem(BalanceRecordBean item) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses page as showItems last left it, which is one past the last page that returned rows.
        presenter.queryMeituanOrders(3, page, 0, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only closes the refresh header as successful; no data is requested.
        refresh_layout_suning_order.finishRefresh(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
