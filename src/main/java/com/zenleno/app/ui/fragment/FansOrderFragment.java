/*
 * Shows a paged list of fan orders that grows by loading more at the bottom, with pull-to-refresh
 * turned off. initView builds the presenter and the adapter over the shared `orders` list.
 * initData and each load-more ask the presenter for the page held in `page`. The presenter answers
 * through showItems, which appends rows and advances `page`, shows an empty view, or marks the end
 * of data. Failures come back through showError, and showCode removes a single row.
 */
package com.zenleno.app.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.FansOrderAdapter;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.OrderRecordBean;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.GoodsContract;
import com.zenleno.app.user.presenter.UserOrderPresenter;
import com.zenleno.app.utils.toast.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own row-click listener, presenter view and paging listener, so all three
 * callbacks share the fields below.
 */
public class FansOrderFragment extends LazyFragment<UserOrderPresenter> implements BaseQuickAdapter.OnItemChildClickListener, GoodsContract.GoodsView<OrderRecordBean>, OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout_fans_order)
    RefreshLayout refresh_layout_fans_order;
    @BindView(R.id.rv_fans_order)
    RecyclerView rv_fans_order;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.cf_fans_order)
    ClassicsFooter cf_fans_order;

    /**
     * Read from the "position" argument in onCreate and passed as the second argument of every
     * queryFansOrders call.
     */
    private int position;
    /**
     * 适配器
     */
    private FansOrderAdapter adapter;
    /**
     * 订单列表
     */
    private List<OrderRecordBean> orders;
    /**
     * 页数
     */
    private int page = 1;


    /**
     * Only `position` is written into the argument Bundle, under the key that onCreate reads back.
     */
    public static FansOrderFragment newInstance(List<Integer> orderStateList, int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        FansOrderFragment fragment = new FansOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments `position` keeps its default of 0.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
    }

    @Override
    protected void initData() {
        // On the first load `page` is still 1.
        presenter.queryFansOrders(page, position,false);
    }

    @Override
    protected void initView(View view) {
        // The presenter is created here, so initData and onLoadMore rely on initView having run
        // first.
        presenter = new UserOrderPresenter();
        presenter.attachView(this);
        // The adapter is given this same list instance, so addAll/remove on `orders` followed by a
        // notify call is what updates the screen.
        orders = new ArrayList<>();
        adapter = new FansOrderAdapter(getContext(), orders);
        adapter.setOnItemChildClickListener(this);
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        final GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 1);
        rv_fans_order.setLayoutManager(linearLayoutManager);
        rv_fans_order.setAdapter(adapter);
        // A finish duration of 0 makes the footer settle as soon as a load finishes.
        cf_fans_order.setFinishDuration(0);
        refresh_layout_fans_order.setOnRefreshLoadMoreListener(this);
        // Only bottom load-more is enabled, so onRefresh is not reached through a pull gesture.
        refresh_layout_fans_order.setEnableRefresh(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans_order;
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideLoading() {
        hideLoading4();
        // Also hides the layout's own loading placeholder, which is not covered by hideLoading4.
        linear_loading.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable throwable) {
        // Marks the pending load-more as failed; `page` is untouched, so the next pull retries the
        // same page.
        refresh_layout_fans_order.finishLoadMore(false);
        // Codes 10000 to 10003 each map to a fixed message, any other ApiException code shows the
        // server's error message, and any other throwable shows a generic message.
        if (throwable instanceof ApiException) {
            ApiException loginException = (ApiException) throwable;
            switch (loginException.getCode()) {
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
                    ToastUtils.show(getActivity(), loginException.getErrorMessage());
                    break;
            }
        } else {
            ToastUtils.show(getActivity(), "系统忙，请稍后再试！");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {

            case R.id.baseview_fans_order:
                OrderRecordBean orderRecordBean = orders.get(position);
                break;
            case R.id.tv_delete_pdd_order:
                // Both dialog buttons dismiss the dialog before doing anything else.
                DialogHelper.showConfirmCancelDialog(getActivity(), "确认要删除订单吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        OrderRecordBean be = orders.get(position);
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
    public void showCode(int position, String orderMessage) {
        orders.remove(position);
        adapter.notifyItemRemoved(position);
        ToastUtils.show(getContext(), "删除成功");
    }

    @Override
    public void showItems(List list) {
        // The empty view is used only when the first page comes back empty and nothing is loaded
        // yet. Loading then ends with no more data.
        if (page == 1 && list.size() == 0 && orders.size() == 0) {
            //显示空布局
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_status_empty_my_order, null, false);
            TextView reminderTextView = emptyView.findViewById(R.id.tv_empty_reminder);
            reminderTextView.setText("还有没有订单，邀请好友赚收益~~~");
            adapter.setEmptyView(emptyView);
            refresh_layout_fans_order.finishLoadMoreWithNoMoreData();
            return;
        }
        // An empty later page means the end of data, and `page` is not advanced.
        if (list.size() < 1) {
            //没有更多数据
            refresh_layout_fans_order.finishLoadMoreWithNoMoreData();
            return;
        }
        // Example: page 1 returns 10 orders, so the list grows to 10, `page` becomes 2, and the
        // next load-more asks for page 2.
        orders.addAll(list);
        adapter.notifyDataSetChanged();
        page++;
        refresh_layout_fans_order.finishLoadMore(true);
    }

    @Override
    public void showItemsWithTitle(List list, String statusTitle) {

    }

    @Override
    public void showItem(OrderRecordBean item) {

    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the view is torn down.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // `page` already points at the next page to fetch.
        presenter.queryFansOrders(page,position,false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // With no orders this returns without finishing the refresh. Otherwise it finishes at once
        // without reloading anything.
        if (orders.size() == 0) {
            return;
        }
        refreshLayout.finishRefresh(true);
    }
}
