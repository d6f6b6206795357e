/*
 * Shows a paged list of one user's order records in a lazily loaded fragment, and lets the user
 * delete a row or open its details. initView wires the presenter, adapter and refresh layout.
 * initData and each load-more then request the current page for the tab index read in onCreate,
 * and the presenter answers through showItems, showCode, showError and the other view callbacks.
 * The orders list is handed to the adapter, and each change to it is followed by an adapter
 * notification. A delete passes through a confirm dialog and is tracked in pendingDeletes until
 * showCode reports the result.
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
import com.zenleno.app.adapter.order.DouYinOrderAdapter;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.DouYinListBean;
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.mvp.view.GoodsContract;
import com.zenleno.app.user.presenter.UserOrderPresenter;
import com.zenleno.app.dialog.CommonFlatDialog;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.dialog.TaobaoOrderDetailDialog;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.ui.activity.VipGoodsDetailActivity;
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

public class DouYinOrderFragment extends LazyFragment<UserOrderPresenter> implements BaseQuickAdapter.OnItemChildClickListener, GoodsContract.GoodsView<GoodsDetail2>, OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout_douyin_order)
    RefreshLayout refresh_layout_douyin_order;

    @BindView(R.id.rv_douyin_order)
    RecyclerView rv_douyin_order;

    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.cf_douyin_order)
    ClassicsFooter cf_douyin_order;

    /**
     * Tab index from the newInstance arguments; it is sent with every page request, and it stays 0
     * when no arguments are set.
     */
    private int position;
    /**
     * Next page to request. It starts at 1 and advances only after a non-empty page is appended,
     * so a failed or empty load leaves it where it was.
     */
    private int page = 1;
    /**
     * Passed to the adapter's constructor in initView; rows are added and removed here and then
     * announced to the adapter.
     */
    private List<DouYinListBean> orders;//订单数据
    private DouYinOrderAdapter adapter;
    /**
     * Rows whose delete request is in flight, keyed by the index handed to the presenter.
     */
    private final SparseArray<DouYinListBean> pendingDeletes = new SparseArray<>();

    /**
     * Stores the tab index under "position" in the fragment arguments, where onCreate reads it
     * back, including after the fragment is re-created.
     */
    public static DouYinOrderFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        DouYinOrderFragment fragment = new DouYinOrderFragment();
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
    protected int getLayoutId() {
        return R.layout.fragment_dou_yin_order;
    }

    @Override
    protected void initData() {
        // Requests the current value of page, which is 1 until a page has been appended;
        // onLoadMore repeats the same call.
        presenter.queryDouYinOrders(page, position, false);
    }

    @Override
    protected void initView(View view) {
        // The presenter is created together with the view and detached again in onDestroyView.
        presenter = new UserOrderPresenter();
        presenter.attachView(this);

        orders = new ArrayList<>();
        adapter = new DouYinOrderAdapter(getContext(), orders);
        adapter.setOnItemChildClickListener(this);

        // A one-column grid, which lays the rows out as a single vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        rv_douyin_order.setLayoutManager(layoutManager);
        rv_douyin_order.setAdapter(adapter);

        // Zero finish duration removes the delay before the footer settles after each load-more
        // completes.
        cf_douyin_order.setFinishDuration(0);

        refresh_layout_douyin_order.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is turned off, so only load-more at the bottom of the list triggers
        // requests.
        refresh_layout_douyin_order.setEnableRefresh(false);
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideLoading() {
        hideLoading4();
        // Besides the shared loading indicator, this also hides the fragment's own inline loading
        // layout.
        linear_loading.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable e) {
        // Ends the pending load-more as failed; page is unchanged, so the next load-more asks for
        // the same page again.
        refresh_layout_douyin_order.finishLoadMore(false);
        if (e instanceof ApiException) {
            int code = ((ApiException) e).getCode();
            // Four known codes get fixed messages. Any other ApiException shows the message it
            // carries, and errors of other types get a generic message.
            switch (code) {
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
                    ToastUtils.showToast(getActivity(), ((ApiException) e).getErrorMessage());
                    break;
            }
        } else {
            ToastUtils.showToast(getActivity(), "系统忙，请稍后再试！");
        }
    }

    /**
     * The code argument is the index the delete request sent as its first argument. The row
     * recorded for it is looked up again in the current list, so earlier removals do not shift
     * the target.
     */
    @Override
    public void showCode(int code, String msg) {
        // The record is dropped once it is read. When no record exists for the code, the code
        // itself is used as the index.
        DouYinListBean deleted = pendingDeletes.get(code);
        pendingDeletes.remove(code);
        // Example: deletes were confirmed for rows 2 and 5, and row 2's result arrives first. The
        // row recorded under 5 now sits at 4, and indexOf finds it there. If the row has already
        // left the list, indexOf gives -1, which the range check skips.
        int index = deleted != null ? this.orders.indexOf(deleted) : code;
        // A missing or out-of-range row leaves the list untouched, but the success toast below
        // still shows.
        if (index >= 0 && index < this.orders.size()) {
            this.orders.remove(index);
            adapter.notifyItemRemoved(index);
        }
        ToastUtils.showToast(getContext(), "删除成功");
    }

    @Override
    public void showItem(GoodsDetail2 item) {
        // A null item is ignored, and nothing opens.
        if (item != null) {
            ActivityNavigator.startActivityWithItem(item, "commodity",
                    getActivity(), VipGoodsDetailActivity.class);
        }
    }

    @Override
    public void showItems(List items) {
        // Only an empty first page, with nothing loaded yet, installs the empty-state layout; it
        // also marks that there is no more data.
        if (page == 1 && items.size() == 0 && orders.size() == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_status_empty_my_order, null, false);
            adapter.setEmptyView(view);
            refresh_layout_douyin_order.finishLoadMoreWithNoMoreData();
            return;
        }
        // An empty later page ends paging. The footer shows no more data, and page stays where it
        // is.
        if (items.size() < 1) {//没有更多数据
            refresh_layout_douyin_order.finishLoadMoreWithNoMoreData();
            return;
        }
        // notifyDataSetChanged redraws the whole list after the append; page then moves on, so
        // onLoadMore fetches the next page.
        this.orders.addAll(items);
        adapter.notifyDataSetChanged();
        page++;
        refresh_layout_douyin_order.finishLoadMore(true);
    }

    @Override
    public void showItemsWithTitle(List items, String title) {
        // Exactly one match opens the detail screen with source 3. Zero or several matches show a
        // dialog instead.
        if (items.size() == 1) {
            GoodsDetail2 item = (GoodsDetail2) items.get(0);
            Bundle bundle = new Bundle();
            bundle.putInt("source", 3);
            ActivityNavigator.startActivityWithBundle(bundle, item, "commodity",
                    getActivity(), VipGoodsDetailActivity.class);
        } else {
            CommonFlatDialog.newInstance("没有为您找到当前商品优惠~")
                    .show(getActivity().getSupportFragmentManager(), "CommonFlatDialog");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each branch passes ClickThrottle the view id, not the row position, so the check is
        // shared by that control on every row.
        switch (view.getId()) {
            case R.id.tv_buy_douyin_order:
                if (!ClickThrottle.isRepeatClick(R.id.tv_buy_douyin_order)) {
                    DouYinListBean bean = this.orders.get(position);
                }
                break;
            case R.id.tv_delete_douyin_order://删除
                if (!ClickThrottle.isRepeatClick(R.id.tv_delete_douyin_order)) {
                    // The row is captured when the dialog opens and located again when the confirm
                    // button is pressed, so list changes in between do not retarget it.
                    final DouYinListBean tappedItem = this.orders.get(position);
                    // Confirm runs the delete request below; cancel only dismisses the dialog.
                    DialogHelper.showConfirmCancelDialog(getActivity(), "确认要删除订单吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {//确定
                            dialog.dismiss();

                            //删除订单
                            DouYinListBean bean = tappedItem;
                            // If the row was removed while the dialog was open, indexOf returns -1
                            // and no request is sent.
                            int index = orders.indexOf(bean);
                            if (index < 0) {
                                return;
                            }
                            // Recorded under the index that goes to the presenter, because
                            // showCode receives that index back as its code.
                            pendingDeletes.put(index, bean);
                            // The 5 and the current index are passed through to the presenter; the
                            // same index comes back as showCode's code.
                            presenter.queryOrderList(index, 5, String.valueOf(bean.getId()), true);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {//取消
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.baseview_douyin_order://查看订单详情
                if (!ClickThrottle.isRepeatClick(R.id.baseview_douyin_order)) {
                    DouYinListBean bean = this.orders.get(position);
                    TaobaoOrderDetailDialog dialog = new TaobaoOrderDetailDialog(getContext());
                    String orderStatus;
                    // Status 1 gets a fixed label; every other status is turned into text by
                    // StatusTexts.
                    if (bean.getStatus() == 1) {
                        orderStatus = "已完成";
                    } else {
                        orderStatus = StatusTexts.getSettlementStatusText(bean.getStatus());
                    }
                    // The setters are chained, so all fields are filled before show is called.
                    dialog.setOrderNo(String.valueOf(bean.getOrderNo()))
                            .setOrderStatus(orderStatus)
                            .setItemTitle(bean.getItemTitle())
                            .setPayPrice("￥" + StringUtils.stripTrailingZeros(bean.getPayPrice()))
                            .setPayTime(bean.getPayTime())
                            .setItemNum(String.valueOf(bean.getItemNum()));
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Guarded because presenter is assigned only in initView. It is detached before the
        // superclass tears the view down.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    // Refresh-layout callback: requests the current page of orders
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page was advanced by the last non-empty showItems, so this asks for the next page not
        // yet loaded.
        presenter.queryDouYinOrders(page, position, false);
    }

    // Refresh-layout callback: finishes only once orders are present
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh is disabled in initView. If a refresh still arrives, it is finished only when
        // the list already has rows.
        if (orders.size() != 0) {
            refreshLayout.finishRefresh(true);
        }
    }
}
