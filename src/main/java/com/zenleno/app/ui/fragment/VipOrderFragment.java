/*
 * Lists a user's VIP orders in a paged RecyclerView and handles taps on each row. lazyLoad fetches
 * the first page through UserOrderPresenter and onLoadMore fetches each later page; showItems
 * appends results, advances page, and ends loading when a page comes back empty. Row taps open a
 * detail dialog, start a product search whose result either opens the detail screen or shows a
 * dialog, or confirm and send a delete request. pendingDeletes ties each delete request's index to
 * its row, so showCode removes the right row when the delete succeeds.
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
import com.zenleno.app.adapter.VipOrderAdapter;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.bean.OrderDetail;
import com.zenleno.app.user.presenter.UserOrderPresenter;
import com.zenleno.app.dialog.CommonFlatDialog;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.dialog.TaobaoOrderDetailDialog;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.GoodsContract;
import com.zenleno.app.ui.activity.VipGoodsDetailActivity;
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

public class VipOrderFragment extends LazyFragment<UserOrderPresenter> implements
        BaseQuickAdapter.OnItemChildClickListener
        , GoodsContract.GoodsView<GoodsDetail2>
        , OnRefreshLoadMoreListener {
    /**
     * Next page number to request. It starts at 1 and grows by one only when a page brings items,
     * so a failed load leaves the number as it was.
     */
    private int page = 1;
    private List<OrderDetail> orders;
    private VipOrderAdapter adapter;
    /**
     * Rows whose delete request is in flight, keyed by the index handed to the presenter.
     */
    private final SparseArray<OrderDetail> pendingDeletes = new SparseArray<>();

    /**
     * Taken from the "position" argument and sent with every order query; in onItemChildClick the
     * row-position parameter hides this field.
     */
    private int position;
    @BindView(R.id.refresh_layout_vip_order)
    RefreshLayout refresh_layout_vip_order;
    @BindView(R.id.rv_vip_order)
    RecyclerView rv_vip_order;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.cf_vip_order)
    ClassicsFooter cf_vip_order;

    public static VipOrderFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        VipOrderFragment fragment = new VipOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, position stays 0.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_order;
    }

    @Override
    protected void initView(View view) {
        // The presenter, the list and the adapter must all exist before lazyLoad or onLoadMore
        // call into them.
        presenter = new UserOrderPresenter();
        presenter.attachView(this);
        // The adapter is given this same list, so changes to orders show up after the notify calls
        // made on the adapter.
        orders = new ArrayList<>();
        adapter = new VipOrderAdapter(getContext(), orders);
        adapter.setOnItemChildClickListener(this);
        // A single-column grid, which lays out rows like a vertical list.
        GridLayoutManager headerMenuLayoutManager = new GridLayoutManager(getContext(), 1);
        rv_vip_order.setLayoutManager(headerMenuLayoutManager);
        rv_vip_order.setAdapter(adapter);
        // Refresh is turned off, so new pages arrive only through the load-more callback
        // onLoadMore().
        cf_vip_order.setFinishDuration(0);
        refresh_layout_vip_order.setOnRefreshLoadMoreListener(this);
        refresh_layout_vip_order.setEnableRefresh(false);
    }

    @Override
    protected void lazyLoad() {
        presenter.queryVipOrders(page, position, false);
    }

    @Override
    public void showLoading() {
        showLoading4();
    }


    @Override
    public void hideLoading() {
        hideLoading4();
        linear_loading.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable e) {
        // Ends the load-more animation as failed; page is unchanged, so the next load-more asks
        // for the same page again.
        refresh_layout_vip_order.finishLoadMore(false);
        // Known ApiException codes map to fixed messages, other codes show the exception's own
        // message, and any other error shows a generic text.
        if (e instanceof ApiException) {
            switch (((ApiException) e).getCode()) {
                case 10000:
                    ToastUtils.show(getActivity(), "系统忙，请稍等一下！");
                    break;
                case 10001:
                    ToastUtils.show(getActivity(), "出错了哦，请稍后再试！");
                    break;
                case 10003:
                    ToastUtils.show(getActivity(), "出错啦，请稍等一下！");
                    break;
                case 10002:
                    ToastUtils.show(getActivity(), "哦豁！您的网络似乎不通畅！");
                    break;
                default:
                    ToastUtils.show(getActivity(), ((ApiException) e).getMessage());
                    break;
            }
        } else {
            ToastUtils.show(getActivity(), "系统忙，请稍后再试！");
        }
    }

    /**
     * pos is the row index passed to queryOrderList on delete. The row recorded for it is looked
     * up again in the current list, so earlier removals do not shift the target.
     */
    @Override
    public void showCode(int pos, String code) {
        OrderDetail deleted = pendingDeletes.get(pos);
        pendingDeletes.remove(pos);
        // Example: rows A, B and C, with deletes sent for A at index 0 and C at index 2. Once A is
        // removed, indexOf finds C at index 1 instead of 2. If no row was recorded for pos, pos
        // itself is used.
        int index = deleted != null ? orders.indexOf(deleted) : pos;
        // If the index is out of range, as when a recorded row is no longer in the list, nothing
        // is removed, but the toast is still shown.
        if (index >= 0 && index < orders.size()) {
            orders.remove(index);
            adapter.notifyItemRemoved(index);
        }
        ToastUtils.show(getContext(), "删除成功");

    }

    @Override
    public void showItem(GoodsDetail2 goods) {
        // A null result opens nothing.
        if (goods != null) {
            ActivityNavigator.start(goods, "commodity", getActivity(), VipGoodsDetailActivity.class);
        }
    }


    @Override
    public void showItems(List items) {
        // The empty view is set only when the first page is empty and nothing is loaded yet;
        // load-more is then ended with no more data.
        if (page == 1 && items.size() == 0 && orders.size() == 0) {
            View vEmpty = LayoutInflater.from(getContext()).inflate(R.layout.layout_status_empty_my_order, null, false);
            adapter.setEmptyView(vEmpty);
            refresh_layout_vip_order.finishLoadMoreWithNoMoreData();
        } else {
            // An empty later page marks the end of the data and leaves page unchanged.
            if (items.size() < 1) {
                refresh_layout_vip_order.finishLoadMoreWithNoMoreData();
            } else {
                orders.addAll(items);
                adapter.notifyDataSetChanged();
                page++;
                refresh_layout_vip_order.finishLoadMore(true);
            }
        }
    }

    @Override
    public void showItemsWithTitle(List items, String title) {
        // Exactly one result opens the detail screen with source 3; zero or several results show
        // the dialog instead.
        if (items.size() == 1) {
            GoodsDetail2 good = (GoodsDetail2) items.get(0);
            Bundle paramet = new Bundle();
            paramet.putInt("source", 3);
            ActivityNavigator.startWithBundle(paramet, good, "commodity", getActivity(), VipGoodsDetailActivity.class);
        } else {
            CommonFlatDialog commonFlatDialog = CommonFlatDialog.newInstance("没有为您找到当前商品优惠~");
            commonFlatDialog.show(getActivity().getSupportFragmentManager(), "CommonFlatDialog");
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        final OrderDetail order;
        switch (view.getId()) {
            case R.id.baseview_vip_order:
                if (!ClickThrottle.isRepeatClick(R.id.baseview_pdd_order)) {
                    order = orders.get(position);
                    TaobaoOrderDetailDialog taobaoOrderDetailDialog = new TaobaoOrderDetailDialog(getContext());
                    String orderStatus;
                    // A rating of 1 shows a fixed completed text, and any other value is turned
                    // into text by StatusTexts.
                    if(order.getRating() == 1){
                        orderStatus = "已完成";
                    }else{
                        orderStatus = StatusTexts.getSettlementStatusText(order.getRating());
                    }
                    taobaoOrderDetailDialog
                            .setOrderNo(String.valueOf(order.getOrderNo()))
                            .setOrderStatus(orderStatus)
                            .setItemTitle(order.getShopName())
                            .setPayPrice("￥" + StringUtils.stripTrailingZeros(order.getCoverUrl()))
                            .setPayTime(DateFormatUtil.formatDateTime(order.getPayTime()))
                            .setItemNum(String.valueOf(order.getGoodsCount()));
                    taobaoOrderDetailDialog.show();
                }
                break;
            case R.id.tv_delete_vip_order:
                if (!ClickThrottle.isRepeatClick(R.id.tv_delete_vip_order)) {
                    final OrderDetail tappedItem = orders.get(position);
                    DialogHelper.showConfirmCancelDialog(getActivity(), "确认要删除订单吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The order tapped is located again when the user confirms, so its
                            // current index is sent even if the list changed in between.
                            OrderDetail order = tappedItem;
                            int index = orders.indexOf(order);
                            if (index < 0) {
                                return;
                            }
                            // The row is recorded before the request is sent, so showCode can find
                            // it even if its index has shifted by the time the result arrives.
                            pendingDeletes.put(index, order);
                            presenter.queryOrderList(index, 3, String.valueOf(order.getCreatedAt()), true);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_buy_vip_order:
                if (!ClickThrottle.isRepeatClick(R.id.tv_buy_vip_order)) {
                    order = orders.get(position);
                    // The order's user name is used as the search term.
                    presenter.searchVipItems(order.getUserName(), true);
                }

                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before initView created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    /**
     * Requests the current page number, which showItems advanced after the last page that brought
     * items.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.queryVipOrders(page, position, false);
    }

    /**
     * Refresh is disabled in initView. If it were enabled, this would end the refresh as
     * successful when rows are loaded and do nothing when the list is empty.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (orders.size() == 0) {
        } else {
            refreshLayout.finishRefresh(true);
        }
    }
}
