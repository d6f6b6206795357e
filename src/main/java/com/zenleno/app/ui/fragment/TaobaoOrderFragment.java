/*
 * Lists the user's TaobaoOrder rows a page at a time and handles the delete, buy and detail taps
 * on each row. initView binds the views, creates a UserOrderPresenter attached to this fragment,
 * and wires up the adapter and the load-more listener. initData and onLoadMore request page pageNo
 * for the tab index position. showItems appends each page and advances pageNo, while showCode
 * matches a delete reply against pendingDeletes before removing the row. onDestroyView unbinds the
 * views and releases the presenter.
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
import com.zenleno.app.adapter.TaobaoOrderAdapter;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.dialog.TaobaoOrderDetailDialog;
import com.zenleno.app.entity.TaobaoOrder;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.GoodsContract;
import com.zenleno.app.user.presenter.UserOrderPresenter;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StatusTexts;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.toast.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TaobaoOrderFragment extends LazyFragment<UserOrderPresenter> implements
        BaseQuickAdapter.OnItemChildClickListener, GoodsContract.GoodsView<TaobaoOrder>, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_taobao_order)
    RecyclerView rv_taobao_order;
    @BindView(R.id.refresh_layout_taobao_order)
    RefreshLayout refresh_layout_taobao_order;
    @BindView(R.id.cf_taobao_order)
    ClassicsFooter cf_taobao_order;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;

    /**
     * Set once through the null check in initView and reset to null in onDestroyView, so each new
     * view is bound exactly once.
     */
    Unbinder unbinder;

    private TaobaoOrderAdapter adapter;
    /**
     * Rows currently shown. The list is handed to the adapter in initView and changed only by
     * showItems and showCode, each followed by an adapter notify call.
     */
    private List<TaobaoOrder> orderList;
    /**
     * Next page to request; starts at 1 and grows only when showItems receives a non-empty page.
     */
    private int pageNo = 1;
    /**
     * Rows whose delete request is in flight, keyed by the index handed to the presenter.
     */
    private final SparseArray<TaobaoOrder> pendingDeletes = new SparseArray<>();
    /**
     * Tab index from the "position" argument, read in onCreate and sent with every page request;
     * stays 0 when there are no arguments.
     */
    private int position;
    public static TaobaoOrderFragment newInstance(List<Integer> orderTime, int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        TaobaoOrderFragment fragment = new TaobaoOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
    }

    @Override
    protected void initData() {
        // pageNo is still 1 here unless a page has already arrived, so this asks for the first
        // page.
        presenter.queryTaobaoOrders(pageNo, position,false);
    }

    @Override
    protected void initView(View view) {
        // Guarded so a second initView on the same instance does not bind again while the first
        // binding is live.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, view);
        }
        // initData and onLoadMore both call the presenter created here.
        presenter = new UserOrderPresenter();
        presenter.attachView(this);
        orderList = new ArrayList<>();
        adapter = new TaobaoOrderAdapter(getContext(), orderList);
        adapter.setOnItemChildClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        rv_taobao_order.setLayoutManager(manager);
        rv_taobao_order.setAdapter(adapter);
        cf_taobao_order.setFinishDuration(0);
        refresh_layout_taobao_order.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is off, so new rows arrive only through load-more.
        refresh_layout_taobao_order.setEnableRefresh(false);
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideLoading() {
        hideLoading4();
        // linear_loading is hidden on every hideLoading, so it stays hidden once the first request
        // has finished.
        linear_loading.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable e) {
        // Codes 10000 to 10003 each show a fixed message. Any other ApiException shows its own
        // error message, and any other Throwable shows a generic one.
        if (e instanceof ApiException) {
            ApiException ex = (ApiException) e;
            switch (ex.getCode()) {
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
                    ToastUtils.show(getActivity(), ex.getErrorMessage());
                    break;
            }
        } else {
            ToastUtils.show(getActivity(), "系统忙，请稍后再试！");
        }
    }

    @Override
    public void showCode(int position, String msg) {
        // Here position is the adapter index that was passed to queryOrderList when the delete was
        // confirmed. The item recorded for it is looked up again and removed locally only after
        // the server replies.
        TaobaoOrder deleted = pendingDeletes.get(position);
        pendingDeletes.remove(position);
        // For example, a delete confirmed at index 2 stores {2: order}. If a row above it is
        // removed first, indexOf finds the order at 1 and that row is the one removed. With no
        // stored entry the raw position is used, and an index outside the list removes nothing,
        // though the success toast still shows.
        int index = deleted != null ? orderList.indexOf(deleted) : position;
        if (index >= 0 && index < orderList.size()) {
            orderList.remove(index);
            adapter.notifyItemRemoved(index);
        }
        ToastUtils.show(getContext(), "删除成功");
    }

    @Override
    public void showItems(List list) {
        // The empty view is set only when the first page comes back empty and nothing is listed
        // yet; load-more is then closed and pageNo stays at 1.
        if (pageNo == 1 && list.size() == 0 && orderList.size() == 0) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_status_empty_my_order, null, false);
            adapter.setEmptyView(emptyView);
            refresh_layout_taobao_order.finishLoadMoreWithNoMoreData();
            return;
        }
        // A later empty page only closes load-more. A non-empty page is appended and pageNo
        // advances; for example, page 1 arriving sets pageNo to 2 for the next onLoadMore.
        if (list.size() < 1) {
            refresh_layout_taobao_order.finishLoadMoreWithNoMoreData();
        } else {
            orderList.addAll(list);
            adapter.notifyDataSetChanged();
            pageNo++;
            refresh_layout_taobao_order.finishLoadMore(true);
        }
    }

    @Override
    public void showItemsWithTitle(List list, String title) {
        // Only a one-element result opens the detail screen. That element must be a
        // ProductListResponse.ProductItem; it gets extra flag 3 and is passed under the key
        // "commodity". Results of any other size are ignored.
        if (list.size() == 1) {
            ProductListResponse.ProductItem item = (ProductListResponse.ProductItem) list.get(0);
            item.setExtraFlag(3);
            ActivityNavigator.startActivity(item, "commodity", getActivity(), CommodityDetailActivity.class);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.tv_delete_taobao_order:
                // Each case throttles on its own view id, so a quick repeat tap on the same button
                // returns before doing anything.
                if(ClickThrottle.isRepeatClick(R.id.tv_delete_taobao_order)){
                    return;
                }
                // The order object is kept rather than its index, because rows can be appended or
                // removed while the dialog is open.
                final TaobaoOrder tappedItem = orderList.get(position);
                DialogHelper.showConfirmCancelDialog(getActivity(), "确认要删除订单吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The order captured at click time is located again after confirmation,
                        // and its current index is sent with the request.
                        TaobaoOrder order = tappedItem;
                        int index = orderList.indexOf(order);
                        if (index < 0) {
                            return;
                        }
                        // Recorded before the request so showCode can find this exact order from
                        // the index it receives.
                        pendingDeletes.put(index, order);
                        presenter.queryOrderList(index, 0, order.getTradeId(), true);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_buy_taobao_order:
                if(ClickThrottle.isRepeatClick(R.id.tv_buy_taobao_order)){
                    return;
                }
                TaobaoOrder order = orderList.get(position);
                presenter.searchUserOrders(String.valueOf(order.getItemId()), true);
                break;
            case R.id.baseview_taobao_order:
                if(ClickThrottle.isRepeatClick(R.id.baseview_taobao_order)){
                    return;
                }
                TaobaoOrder order_detail = orderList.get(position);
                String commission = "";
                String commissionTitle = "";
                String payPrice;
                // Discount rate from the UserLevel singleton; it is used only for the subsidy of
                // orders that are neither complete nor in state 3.
                double userDiscount = UserLevel.getInstance().getDiscount();
                // getExtMoney must parse as a number for completed orders. It is not read for
                // any other state.
                double extMoney = order_detail.getIsComplete() == 1 ? Double.valueOf(order_detail.getExtMoney()) : 0;
                // getIsComplete picks the commission text. With 1, it shows the settled amount,
                // plus extMoney as a subsidy when extMoney is above 0. With 3, commission and its
                // title stay empty. Any other value shows the pre money, plus pre money times
                // userDiscount as a subsidy when the discount is above 0.
                if (order_detail.getIsComplete() == 1) {
                    commissionTitle = "结算金额" + ":";
                    if(extMoney > 0){
                        commission = "￥" + StringUtils.stripTrailingZeros(order_detail.getUserPreMoney()) + "  +  " + StringUtils.stripTrailingZeros(order_detail.getExtMoney()) + " (补贴)";
                    }else{
                        commission = "￥" + StringUtils.stripTrailingZeros(order_detail.getUserPreMoney());
                    }
                } else if (order_detail.getIsComplete() != 3) {
                    if (userDiscount > 0) {
                        // getUserPreMoney must parse as a number here; for example, 2.5 with a
                        // discount of 0.1 gives a subsidy of 0.25.
                        double buChoMoney = Double.valueOf(order_detail.getUserPreMoney()) * userDiscount;
                        commission = "￥" + StringUtils.stripTrailingZeros(order_detail.getUserPreMoney()) + "  +  " + StringUtils.formatDecimal(buChoMoney) + " (补贴)";
                    } else {
                        commission = "￥" + StringUtils.stripTrailingZeros(order_detail.getUserPreMoney());
                    }
                }
                if (!StringUtils.isEmptyObject(order_detail.getAlipayTotalPrice())) {
                    payPrice = "￥" + StringUtils.stripTrailingZeros(order_detail.getAlipayTotalPrice());
                } else {
                    payPrice = "";
                }
                TaobaoOrderDetailDialog orderDetailDialog = new TaobaoOrderDetailDialog(getContext());
                String tradeStatus;
                // Completed orders get a fixed status text; all others take theirs from
                // getTkStatus through StatusTexts.
                if (order_detail.getIsComplete() == 1) {
                    tradeStatus = "已完成";
                } else {
                    tradeStatus = StatusTexts.getTradeStatusText(order_detail.getTkStatus());
                }
                orderDetailDialog.setOrderNo(order_detail.getTradeParentId())
                        .setOrderStatus(tradeStatus)
                        .setItemTitle(order_detail.getItemTitle())
                        .setCommission(commission)
                        .setCommissionTitle(commissionTitle)
                        .setPayPrice(payPrice)
                        .setPayTime(order_detail.getTbPaidTime())
                        .setItemNum(String.valueOf(order_detail.getItemNum()));
                if (order_detail.getTkOrderRole() == 3) {
                    orderDetailDialog.setOrderStatusEx("非常规订单，返利降低");
                }
                orderDetailDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields, and nulling unbinder lets the next initView bind
        // again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (presenter != null) {
            // The presenter is released but the field is kept; initView creates a new one for the
            // next view.
            presenter.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only ends the refresh when rows exist; no data is requested here.
        if(orderList.size() != 0){
            refreshLayout.finishRefresh(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taobao_order;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests pageNo, which showItems has already moved past the last page it received.
        presenter.queryTaobaoOrders(pageNo, position,false);
    }

    @Override
    public void showItem(TaobaoOrder order) {

    }
}
