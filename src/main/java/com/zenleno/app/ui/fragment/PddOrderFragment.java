/*
 * Shows one paged list of orders for the tab index given at creation; the user can reopen a
 * product, view an order's details or delete an order. initView builds the presenter, adapter and
 * load-more footer, and initData asks for the first page. Each later load-more asks for the page
 * number held in page, and showItems appends results and advances that number only when rows
 * arrive. The orders list is the same instance the adapter draws from, so every change to it is
 * followed by an adapter notify call. A delete goes from the confirm dialog to the presenter and
 * returns through showCode, with pendingDeletes carrying the tapped row between the two.
 */
package com.zenleno.app.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.PddOrderAdapter;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.bean.OrderItem;
import com.zenleno.app.dialog.CommonFlatDialog;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.dialog.TaobaoOrderDetailDialog;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.GoodsContract;
import com.zenleno.app.user.presenter.UserOrderPresenter;
import com.zenleno.app.ui.activity.PddGoodsDetailActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.DateFormatUtil;
import com.zenleno.app.utils.StatusTexts;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.toast.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own child-click listener, presenter view and load-more listener, so every callback
 * in this class runs against the same orders, page and pendingDeletes state.
 */
public class PddOrderFragment extends LazyFragment<UserOrderPresenter> implements BaseQuickAdapter.OnItemChildClickListener, GoodsContract.GoodsView<OrderItem>, OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout_pdd_order)
    RefreshLayout refresh_layout_pdd_order;
    @BindView(R.id.rv_pdd_order)
    RecyclerView rv_pdd_order;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.cf_pdd_order)
    ClassicsFooter cf_pdd_order;
    /**
     * Set in initView only when null and cleared in onDestroyView, so a recreated view is bound
     * again instead of reusing stale bindings.
     */
    Unbinder unbinder;
    private PddOrderAdapter adapter;
    /**
     * Created in initView and passed to the adapter, which reads this same list, so additions and
     * removals here show once the adapter is notified.
     */
    private List<OrderItem> orders;
    /**
     * Tab index read from the arguments in onCreate and sent with every page request; it stays 0
     * when no arguments were set.
     */
    private int position;
    /**
     * Next page to request. It moves forward only after a non-empty page arrives, so a failed or
     * empty load asks for the same number again.
     */
    private int page = 1;
    /**
     * Rows whose delete request is in flight, keyed by the index handed to the presenter.
     */
    private final SparseArray<OrderItem> pendingDeletes = new SparseArray<>();
    private static final String BUNDLE_POSITION = "position";

    /**
     * Only position is stored in the arguments bundle, which the platform keeps across fragment
     * recreation, so onCreate can read it back.
     */
    public static PddOrderFragment newInstance(List<Integer> titles, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_POSITION, position);
        PddOrderFragment fragment = new PddOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(BUNDLE_POSITION);
        }
    }

    @Override
    protected void initData() {
        // page is still 1 here unless a page has already been appended.
        presenter.queryPddOrders(page, position, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdd_order;
    }

    @Override
    protected void initView(View rootView) {
        // Guards against binding the same root view twice if initView runs again before
        // onDestroyView.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, rootView);
        }
        // A fresh presenter is attached before any request is made, and onDestroyView releases it.
        presenter = new UserOrderPresenter();
        presenter.attachView(this);
        orders = new ArrayList<>();
        adapter = new PddOrderAdapter(getContext(), orders);
        adapter.setOnItemChildClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        rv_pdd_order.setLayoutManager(layoutManager);
        rv_pdd_order.setAdapter(adapter);
        // A zero finish duration makes the footer leave its loading state at once when a page
        // ends.
        cf_pdd_order.setFinishDuration(0);
        refresh_layout_pdd_order.setOnRefreshLoadMoreListener(this);
        // Pull-down refresh is turned off, so this list grows only through load-more.
        refresh_layout_pdd_order.setEnableRefresh(false);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
        // The inline loading layout is hidden as well as the shared loading view.
        linear_loading.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable e) {
        // Four fixed codes map to fixed toast texts; any other ApiException shows its own message,
        // and every other throwable gets one generic text.
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            switch (exception.getCode()) {
                case 10000:
                    ToastUtils.show(getActivity(), "系统忙，请稍等一下！");
                    break;
                case 10001:
                    ToastUtils.show(getActivity(), "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    ToastUtils.show(getActivity(), "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    ToastUtils.show(getActivity(), "出错啦，请稍等一下！");
                    break;
                default:
                    ToastUtils.show(getActivity(), exception.getErrorMessage());
                    break;
            }
        } else {
            ToastUtils.show(getActivity(), "系统忙，请稍后再试！");
        }
        // Marks the load as failed so the footer stops spinning; page is unchanged, so the next
        // load-more retries the same page.
        refresh_layout_pdd_order.finishLoadMore(false);
    }

    /**
     * Single-item results need no handling on this screen.
     */
    @Override
    public void showItem(OrderItem orderItem) {
    }

    /**
     * The position is the row index captured when delete was confirmed; the row recorded for it is
     * looked up again in the current list, so earlier removals do not shift the target.
     */
    @Override
    public void showCode(int position, String msg) {
        OrderItem deleted = pendingDeletes.get(position);
        pendingDeletes.remove(position);
        // Example: a delete confirmed on row 3 records pendingDeletes{3: X}; if row 1 is removed
        // before the reply, X now sits at 2, so indexOf returns 2 and that row is removed. With no
        // recorded row, position itself is used.
        int index = deleted != null ? orders.indexOf(deleted) : position;
        // Skips the removal when the row is no longer in the list (indexOf gives -1) or the index
        // is past the end; the success toast is shown either way.
        if (index >= 0 && index < orders.size()) {
            orders.remove(index);
            adapter.notifyItemRemoved(index);
        }
        ToastUtils.show(getContext(), "删除成功");
    }

    @Override
    public void showItems(List<OrderItem> taskPageInfo) {
        // Only an empty first page with an empty list shows the empty-state view; an empty first
        // page over existing rows falls through to the no-more-data check below.
        if (page == 1) {
            if (taskPageInfo.size() == 0) {
                if (orders.size() == 0) {
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_status_empty_my_order, null, false);
                    adapter.setEmptyView(inflate);
                    refresh_layout_pdd_order.finishLoadMoreWithNoMoreData();
                    return;
                }
            }
        }
        // Any empty page ends load-more for good and leaves page as it is.
        if (taskPageInfo.size() < 1) {
            refresh_layout_pdd_order.finishLoadMoreWithNoMoreData();
            return;
        }
        // Example: with page 2 and 10 rows returned, the rows are appended, page becomes 3, and
        // the next load-more asks for page 3.
        orders.addAll(taskPageInfo);
        adapter.notifyDataSetChanged();
        page++;
        refresh_layout_pdd_order.finishLoadMore(true);
    }

    @Override
    public void showItemsWithTitle(List items, String title) {
        // Exactly one result opens the detail screen with the result and the title as pid; no
        // results or several results show a notice dialog instead. The single element is cast to
        // GoodsDetail.
        if (items.size() == 1) {
            GoodsDetail goodsDetail = (GoodsDetail) items.get(0);
            Bundle activityOptions = new Bundle();
            activityOptions.putInt("source", 3);
            activityOptions.putString("pid", title);
            ActivityNavigator.startActivity(activityOptions, goodsDetail, "commodity", getActivity(), PddGoodsDetailActivity.class);
        } else {
            CommonFlatDialog.newInstance("没有为您找到当前商品优惠~").show(getActivity().getSupportFragmentManager(), "CommonFlatDialog");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        OrderItem orderItem;
        switch (view.getId()) {
            case R.id.tv_buy_pdd_order:
                if (ClickThrottle.isRepeatClick(R.id.tv_buy_pdd_order)) {
                    return;
                }
                orderItem = orders.get(position);
                // The search result comes back through showItemsWithTitle, which opens the detail
                // screen or shows the notice.
                presenter.searchPddItems(orderItem.getGoodsSign(), true);
                break;
            case R.id.baseview_pdd_order:
                if (ClickThrottle.isRepeatClick(R.id.baseview_pdd_order)) {
                    return;
                }
                //订单详情
                orderItem = orders.get(position);
                TaobaoOrderDetailDialog taobaoOrderDetailDialog = new TaobaoOrderDetailDialog(getContext());
                String status = "";
                // A sysStatus of 1 overrides the order status with a fixed completed label; any
                // other value takes its text from the order status.
                if (orderItem.getSysStatus() == 1) {
                    status = "已完成";
                } else {
                    status = StatusTexts.getCommissionStatusText(orderItem.getOrderStatus());
                }
                // The amount is divided by 100.0 before formatting, e.g. 1999 becomes 19.99; the
                // create time is formatted with an empty pattern.
                taobaoOrderDetailDialog.setOrderNo(String.valueOf(orderItem.getOrderSn()))
                        .setOrderStatus(status)
                        .setItemTitle(orderItem.getGoodsName())
                        .setPayPrice("￥" + StringUtils.formatDecimal(orderItem.getOrderAmount() / 100.0))
                        .setPayTime(DateFormatUtil.formatWithPattern(orderItem.getOrderCreateTime(), ""))
                        .setItemNum(String.valueOf(orderItem.getGoodsQuantity()));
                taobaoOrderDetailDialog.show();
                break;
            case R.id.tv_delete_pdd_order:
                if (ClickThrottle.isRepeatClick(R.id.tv_delete_pdd_order)) {
                    return;
                }
                // The row object is captured rather than its index, because the list can change
                // while the dialog is open.
                final OrderItem tappedItem = orders.get(position);
                DialogHelper.showConfirmCancelDialog(getActivity(), "确认要删除订单吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The row tapped is located again when the user confirms, and its
                        // current index is handed to the presenter so showCode can remove the
                        // same row afterwards.
                        OrderItem orderItem1 = tappedItem;
                        int index = orders.indexOf(orderItem1);
                        // The row may have been removed while the dialog was open; then no delete
                        // request is sent.
                        if (index < 0) {
                            return;
                        }
                        pendingDeletes.put(index, orderItem1);
                        // The index recorded in pendingDeletes is the one the presenter later
                        // hands back to showCode.
                        presenter.queryOrderList(index, 2, orderItem1.getOrderSn(), true);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The unbinder is nulled after use, because the binding throws if it is unbound a second
        // time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (presenter != null) {
            // Released before the base class tears down the view, so later presenter results do
            // not reach the old views.
            presenter.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page number that showItems last advanced to.
        presenter.queryPddOrders(page, position, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down refresh is turned off in initView, so this only finishes a refresh that has
        // been started and only while rows exist.
        if (orders.size() != 0) {
            refreshLayout.finishRefresh(true);
        }
    }
}
