/*
 * Lists the user's takeout orders page by page and lets the user delete one after confirming.
 * initView builds the presenter, an adapter over orders and a refresh layout that only loads more.
 * initData and onLoadMore request page number page, and showItems appends each non-empty page and
 * advances page. A confirmed delete records the order in pendingDeletes under its current index
 * and sends that index to the presenter. The presenter reports success through showCode, which
 * finds the order again before removing it.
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
import com.zenleno.app.adapter.TaobaoOrderAdapter;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.TaobaoOrder;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.GoodsContract;
import com.zenleno.app.user.presenter.UserOrderPresenter;
import com.zenleno.app.ui.activity.UserEleMeActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.toast.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class EleMeOrderFragment extends LazyFragment<UserOrderPresenter> implements BaseQuickAdapter.OnItemChildClickListener, GoodsContract.GoodsView<TaobaoOrder>, OnRefreshLoadMoreListener {
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.refresh_layout_taobao_order)
    RefreshLayout refresh_layout_taobao_order;
    @BindView(R.id.rv_taobao_order)
    RecyclerView rv_taobao_order;
    @BindView(R.id.cf_taobao_order)
    ClassicsFooter cf_taobao_order;
    /**
     * Tab index from the arguments, sent with every page request.
     */
    private int position;              //位置
    /**
     * Next page to request, starting at 1. It advances only when a page brings rows, so a failed
     * or empty load requests the same page again.
     */
    private int page = 1;              //页数
    private List<TaobaoOrder> orders;  //订单列表
    private TaobaoOrderAdapter orderAdapter;
    /**
     * Rows whose delete request is in flight, keyed by the index handed to the presenter.
     */
    private final SparseArray<TaobaoOrder> pendingDeletes = new SparseArray<>();

    /**
     * Only position goes into the arguments, and onCreate reads it back.
     */
    public static EleMeOrderFragment newInstance(List<Integer> couponSort, int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        EleMeOrderFragment fragment = new EleMeOrderFragment();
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
        // Uses the presenter created in initView, so initView must have run first.
        presenter.queryEleMeOrders(page, position, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ele_me_order;
    }

    @Override
    protected void initView(View view) {
        presenter = new UserOrderPresenter();
        presenter.attachView(this);

        orders = new ArrayList<>();

        orderAdapter = new TaobaoOrderAdapter(getContext(), orders);
        orderAdapter.setOnItemChildClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        rv_taobao_order.setLayoutManager(gridLayoutManager);
        rv_taobao_order.setAdapter(orderAdapter);

        // A zero finish duration ends the footer's finished state with no delay.
        cf_taobao_order.setFinishDuration(0);
        refresh_layout_taobao_order.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is off, so the list only grows through load more.
        refresh_layout_taobao_order.setEnableRefresh(false);
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideLoading() {
        hideLoading4();
        // Besides calling hideLoading4, the inline loading row is hidden here.
        linear_loading.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable t) {
        // The load more is finished as failed first, so the footer stops and a later load more
        // asks for the same page.
        refresh_layout_taobao_order.finishLoadMore(false);
        if (t instanceof ApiException) {
            ApiException exception = (ApiException) t;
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
    }

    @Override
    public void showCode(int position, String code) {
        // Called after a delete succeeds; the row recorded for position is looked up again in
        // orders, so earlier removals do not shift the target.
        TaobaoOrder deleted = pendingDeletes.get(position);
        pendingDeletes.remove(position);
        // Example: orders are A, B, C and deleting B records index 1. If A is removed before the
        // reply, showCode(1) finds B at 0 and removes row 0. With no record, the raw position is
        // used, and an index outside the list removes nothing although the toast still shows.
        int index = deleted != null ? orders.indexOf(deleted) : position;
        if (index >= 0 && index < orders.size()) {
            orders.remove(index);
            orderAdapter.notifyItemRemoved(index);
        }
        ToastUtils.show(getContext(), "删除成功");
    }

    @Override
    public void showItems(List list) {
        //如果第一页为空，那么显示空布局
        if (page == 1 && list.size() == 0 && orders.size() == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_status_empty_my_order, null, false);
            orderAdapter.setEmptyView(view);
            refresh_layout_taobao_order.finishLoadMoreWithNoMoreData();
            return;
        }
        //否则判断是否还有数据
        if (list.size() < 1) {
            //没有数据了
            refresh_layout_taobao_order.finishLoadMoreWithNoMoreData();
            return;
        }
        //有数据，则页数增加，刷出数据
        orders.addAll(list);
        orderAdapter.notifyDataSetChanged();
        // Example: page 1 returns ten orders, so orders holds ten and the next request asks for
        // page 2. If that page is empty, the footer switches to no more data and page stays 2.
        page++;
        refresh_layout_taobao_order.finishLoadMore(true);
    }

    @Override
    public void showItemsWithTitle(List list, String title) {

    }

    @Override
    public void showItem(TaobaoOrder order) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_buy_taobao_order:
                // The throttle is keyed by the button id, so taps on every row share one throttle.
                if(!ClickThrottle.isRepeatClick(R.id.tv_buy_taobao_order)){
                    ActivityNavigator.start(getContext(), UserEleMeActivity.class);
                }
                break;
            case R.id.tv_delete_taobao_order:
                // The order object is captured at tap time, because row positions can change while
                // the dialog is open.
                final TaobaoOrder tappedItem = orders.get(position);
                DialogHelper.showConfirmCancelDialog(getActivity(), "确认要删除订单吗？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The order tapped is located again at confirm time, so an
                                // earlier removal cannot shift which order is deleted.
                                TaobaoOrder order = tappedItem;
                                int index = orders.indexOf(order);
                                // The order is no longer in the list, so no request is sent.
                                if (index < 0) {
                                    return;
                                }
                                // Recorded before the request, so showCode can find the order
                                // whenever the reply comes.
                                pendingDeletes.put(index, order);
                                // The index passed here comes back as showCode's position.
                                presenter.queryOrderList(index, 0, order.getTradeId(), true);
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
        if (presenter != null) {
            // Releases the presenter with the view; initView creates a new one.
            presenter.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.queryEleMeOrders(page, position, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh is disabled in initView, and this only finishes a refresh when rows are present.
        if (orders.size() != 0) {
            refreshLayout.finishRefresh(true);
        }
    }
}
