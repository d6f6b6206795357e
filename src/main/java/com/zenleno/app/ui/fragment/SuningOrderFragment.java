/*
 * Shows one tab of an order list as a paged list, with a detail dialog and a delete action for
 * each row. tabPosition comes from the arguments written by newInstance and is sent with every
 * page query; initData asks UserOrderPresenter for the first page and onLoadMore for each
 * following one. showItems appends each non-empty page and advances pageIndex, or ends load-more
 * when a page is empty. A delete is confirmed in a dialog, sent with the row's current index, and
 * completed in showCode, which uses pendingDeletes to find the row even if the list has shifted.
 * Pull-to-refresh is disabled, so only load-more adds data.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.UserSuningOrderAdapter;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.BalanceRecordBean;
import com.zenleno.app.bean.PromotionInfo;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.dialog.TaobaoOrderDetailDialog;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.GoodsContract;
import com.zenleno.app.user.presenter.UserOrderPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StatusTexts;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.toast.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SuningOrderFragment extends LazyFragment<UserOrderPresenter> implements BaseQuickAdapter.OnItemChildClickListener, GoodsContract.GoodsView<BalanceRecordBean>, OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout_suning_order)
    RefreshLayout refresh_layout_suning_order;

    @BindView(R.id.rv_suning_order)
    RecyclerView rv_suning_order;

    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;

    @BindView(R.id.cf_suning_order)
    ClassicsFooter cf_suning_order;

    private UserSuningOrderAdapter adapter;
    private List<PromotionInfo> orders;
    /**
     * Next page to request, starting at 1 and advanced by showItems after each non-empty page.
     */
    private int pageIndex = 1;
    /**
     * Rows whose delete request is in flight, keyed by the index handed to the presenter.
     */
    private final SparseArray<PromotionInfo> pendingDeletes = new SparseArray<>();
    /**
     * Tab index read from the arguments; it stays 0 when the fragment has no arguments.
     */
    private int tabPosition;

    /**
     * Stores position under the key "position", which onCreate reads back into tabPosition.
     */
    public static SuningOrderFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        SuningOrderFragment fragment = new SuningOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabPosition = bundle.getInt("position");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_suning_order;
    }

    @Override
    protected void initData() {
        presenter.querySuningOrders(pageIndex, tabPosition, false);
    }

    @Override
    protected void initView(View view) {
        presenter = new UserOrderPresenter();
        presenter.attachView(this);
        // orders is the list the adapter shows and that showItems and showCode change, so the
        // notify calls there refer to positions in this list.
        this.orders = new ArrayList<>();
        adapter = new UserSuningOrderAdapter(getContext(), orders);
        adapter.setOnItemChildClickListener(this);
        //设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        rv_suning_order.setLayoutManager(gridLayoutManager);
        rv_suning_order.setAdapter(adapter);
        cf_suning_order.setFinishDuration(0);
        refresh_layout_suning_order.setOnRefreshLoadMoreListener(this);
        // Refresh is switched off, so the list only grows through load-more.
        refresh_layout_suning_order.setEnableRefresh(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.baseview_suning_order:
                // Repeat clicks on detail rows, as judged by ClickThrottle for this id, are
                // ignored.
                if (ClickThrottle.isRepeatClick(R.id.baseview_suning_order)) {
                    return;
                }
                PromotionInfo info = orders.get(position);
                String statusText = null;
                TaobaoOrderDetailDialog orderDetailDialog = new TaobaoOrderDetailDialog(getContext());
                // A coupon limit of 1 gets a fixed status text; every other value is mapped by
                // StatusTexts.getSettlementStatusText.
                if (info.getCouponLimit() == 1) {
                    statusText = "已完成";
                } else {
                    statusText = StatusTexts.getSettlementStatusText(info.getCouponLimit());
                }
                orderDetailDialog.setOrderNo(String.valueOf(info.getCouponSubtitle()))
                        .setOrderStatus(statusText)
                        .setItemTitle(info.getCouponExtra())
                        .setPayPrice("￥" + StringUtils.formatDecimal(info.getCouponAmount()))
                        .setPayTime(info.getCouponImageUrl())
                        .setItemNum(String.valueOf(info.getCouponLink()));
                // 设置订单信息后显示对话框
                orderDetailDialog.show();
                break;
            case R.id.tv_buy_suning_order:
                break;
            case R.id.tv_delete_suning_order:
                // The row object is captured now rather than the position, because the confirm
                // callback runs later.
                final PromotionInfo tappedItem = orders.get(position);
                DialogHelper.showConfirmCancelDialog(getActivity(), "确认要删除订单吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The item tapped is located again at confirm time, so rows removed
                        // meanwhile do not shift which order gets deleted.
                        PromotionInfo orderInfo = tappedItem;
                        int index = orders.indexOf(orderInfo);
                        // If the row has left the list before confirmation, no request is sent.
                        if (index < 0) {
                            return;
                        }
                        pendingDeletes.put(index, orderInfo);
                        // Delete request carries the current index so showCode can remove that
                        // row on success.
                        presenter.queryOrderList(index, 4, String.valueOf(orderInfo.getCouponTitle()), true);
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
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideLoading() {
        // Besides the base class's call, the fragment's own loading panel is hidden; showLoading
        // does not make it visible.
        hideLoading4();
        linear_loading.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable throwable) {
        // Ends the pending load-more as failed before the error toast is chosen.
        refresh_layout_suning_order.finishLoadMore(false);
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
                    ToastUtils.showToast(getActivity(), "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    ToastUtils.showToast(getActivity(), "出错啦，请稍等一下！");
                    break;
                default:
                    ToastUtils.showToast(getActivity(), ex.getErrorMessage());
                    break;
            }
        } else {
            ToastUtils.showToast(getActivity(), "系统忙，请稍后再试！");
        }
    }

    @Override
    public void showItem(BalanceRecordBean balanceRecordBean) {

    }

    @Override
    public void showCode(int targetIndex, String errmsg) {
        // targetIndex is the index passed with the delete request; the row recorded for it is
        // looked up again in the current list, so earlier removals do not shift the target.
        PromotionInfo deleted = pendingDeletes.get(targetIndex);
        pendingDeletes.remove(targetIndex);
        // Example: deletes confirmed on rows 2 and 5 are stored as {2: A, 5: B}. If A's reply
        // arrives first, A is removed at index 2 and B moves to 4; B's reply then finds it by
        // indexOf at 4 instead of removing row 5. With no recorded entry the raw index is used,
        // bounds-checked, and the success toast is shown even when no row matched.
        int index = deleted != null ? orders.indexOf(deleted) : targetIndex;
        if (index >= 0 && index < orders.size()) {
            orders.remove(index);
            adapter.notifyItemRemoved(index);
        }
        ToastUtils.showToast(this.getContext(), "删除成功");
    }

    @Override
    public void showItems(List list) {
        // An empty first page while nothing is shown installs the empty-state layout; a later
        // empty page only ends load-more. Example: pages of 10, 10 and then 0 rows leave 20 rows,
        // pageIndex 3 and no more data.
        if (pageIndex == 1 && list.size() == 0 && orders.size() == 0) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_status_empty_my_order, null, false);
            adapter.setEmptyView(emptyView);
            refresh_layout_suning_order.finishLoadMoreWithNoMoreData();
            return;
        }
        if (list.size() < 1) {
            refresh_layout_suning_order.finishLoadMoreWithNoMoreData();
            return;
        }
        orders.addAll(list);
        adapter.notifyDataSetChanged();
        pageIndex++;
        refresh_layout_suning_order.finishLoadMore(true);
    }

    @Override
    public void showItemsWithTitle(List list, String errmsg) {

    }

    @Override
    public void onDestroyView() {
        // presenter is null-checked because it is only created in initView.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroyView();
    }

    // 查询下一页订单
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.querySuningOrders(pageIndex, tabPosition, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Finishes the refresh only when rows exist; no query is made.
        if (this.orders.size() != 0) {
            refreshLayout.finishRefresh(true);
        }
    }
}
