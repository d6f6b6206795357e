/*
 * Shows the user's browsing footprints as a paged list and lets them open, delete or clear
 * entries. Pages come from the presenter's loadCommodities into showCommodities, which appends to
 * the footprints list. The adapter holds that same list and is notified of each change. The page
 * counter advances only on non-empty results, and load-more stops after a fixed page limit.
 * Tapping an item asks the presenter to search it, and showResult then opens the detail screen.
 * Long-press and clear remove rows through CollectionDao and from the shared list together, so the
 * screen and stored data stay in step.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.FootprinAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.CommodityEntity;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.CommodityContract;
import com.zenleno.app.user.presenter.ProductSearchPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.db.CollectionDao;
import com.zenleno.app.utils.view.RecyclerViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserFootprintActivity extends BaseMvpActivity<ProductSearchPresenter> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener, CommodityContract.CommodityView, OnLoadMoreListener {
    @BindView(R.id.layout_title_footerprint)
    LinearLayout layout_title_footerprint;
    @BindView(R.id.refresh_layout_footprint)
    SmartRefreshLayout refresh_layout_footprint;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.reclcieviwe)
    RecyclerView reclcieviwe;
    @BindView(R.id.image_mask)
    ImageView imageMask;

    /**
     * Counts non-empty pages received and is also the page index requested next; showCommodities
     * is its only incrementer.
     */
    private int page = 0;
    /**
     * The same list instance is given to the adapter, so every add, remove or clear here must be
     * followed by an adapter notify call.
     */
    private List<CommodityEntity> footprints;
    private FootprinAdapter adapter;
    /**
     * Item ids whose detail screen has been opened; it is never cleared, so an id stays marked for
     * the activity's lifetime.
     */
    private HashMap<String, Boolean> clickedItemIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {

        RecyclerViewUtils.initRecyclerView(reclcieviwe, this);
        footprints = new ArrayList<>();

        layout_title_footerprint.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("我的足迹");
        page = 0;
        // Pull-to-refresh is off, so the only way to fetch more rows is load-more.
        refresh_layout_footprint.setEnableRefresh(false);
        refresh_layout_footprint.setOnLoadMoreListener(this);
    }

    @Override
    protected void initListeners() {
        // The presenter is created here, after initViews has created footprints, so the adapter
        // below wraps a non-null list.
        presenter = new ProductSearchPresenter();
        presenter.attachView(this);

        LayoutInflater.from(this).inflate(R.layout.layout_commodity_footprint_top, reclcieviwe, false);
        //初始化适配器
        adapter = new FootprinAdapter(footprints, this);
        reclcieviwe.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // First request uses page 0; later pages come only through onLoadMore.
        presenter.loadCommodities(0, page);

        clickedItemIds = new HashMap<>();

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // position indexes footprints directly, which holds because no header row sits before the
        // data.
        CommodityEntity commodityEntity = footprints.get(position);
        // An entry lacking an id or picture is treated as no longer valid and is not searched.
        if (commodityEntity.getItemid() == null || commodityEntity.getItempic() == null) {
            showToastLong(getActivity2(), "已失效了哦");
            return;
        }
        if (!ClickThrottle.isRepeatClick(view.getId())) {
            // The third argument to searchOrders is true until showResult has recorded this id,
            // and false on every later tap.
            boolean isClicked = clickedItemIds.containsKey(commodityEntity.getItemid());
            presenter.searchOrders(position, String.valueOf(commodityEntity.getItemid()), !isClicked);
        }
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        DialogHelper.showCancelConfirmDialog(getActivity2(), "确定删除该条足迹吗？", (dialog, which) -> deleteFootprint(position, dialog, which));
        return false;
    }

    /**
     * Runs from the confirm dialog with the position captured at long-press time. It removes the
     * stored row for the current user with type 0, then the list entry, and refreshes every row.
     */
    private void deleteFootprint(int position, @NonNull DialogInterface dialog, int which) {
        dialog.dismiss();
        CommodityEntity commodityEntity = footprints.get(position);
        CollectionDao.delete(UserInfo.getUserIdInt(), commodityEntity.getItemid(), 0);
        footprints.remove(position);
        adapter.notifyDataSetChanged();
        showToastLong(getActivity2(), getString(R.string.delete_success));
    }

    @OnClick({R.id.linear_left_back, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back://返回
                finish();
                break;
            case R.id.tv_clear://清除足迹

                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // With nothing loaded there is nothing to clear, so the confirm dialog is skipped.
                if (footprints.size() == 0) {
                    showToastLong(getActivity2(), "您还没有看过商品哦");
                    return;
                }
                DialogHelper.showCancelConfirmDialog(getActivity2(), getString(R.string.footerprint_clear_query), (dialog, which) -> clearFootprints(dialog, which));
                break;
        }
    }

    /**
     * The empty view is installed before the list is cleared, so the following notify shows the
     * empty message at once. deleteAll removes every type-0 row for the user.
     */
    private void clearFootprints(@NonNull DialogInterface dialog, int which) {
        dialog.dismiss();
        initContentView();
        CollectionDao.deleteAll(UserInfo.getUserIdInt(), 0);
        showToastLong(getActivity2(), getString(R.string.qingchuyes));
        footprints.clear();
        adapter.notifyDataSetChanged();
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
    public void showError(Throwable msg) {
        // Ends the load-more footer in its failed state so another load-more can be tried.
        refresh_layout_footprint.finishLoadMore(false);
        if (msg instanceof ApiException) {
            ApiException redBoardException = (ApiException) msg;
            switch (redBoardException.getCode()) {
                case 10000:
                    showToast(UserFootprintActivity.this, "系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(UserFootprintActivity.this, "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    showToast(UserFootprintActivity.this, "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    showToast(UserFootprintActivity.this, "出错啦，请稍等一下！");
                    break;
                default:
                    showToast(UserFootprintActivity.this, redBoardException.getErrorMessage());
                    break;
            }
        } else {
            showToast(UserFootprintActivity.this, "系统忙，请稍后再试！");
        }
    }

    /**
     * Builds the empty-state view with its own message and drops any header views so only the
     * empty view shows.
     */
    private void initContentView() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_status_empty_message, null, false);
        TextView tv_reminder = footerView.findViewById(R.id.tv_empty_reminder);
        tv_reminder.setText("您还没有看过商品哦~");
        adapter.removeAllHeaderView();
        adapter.setEmptyView(footerView);
    }

    @Override
    public void showCommodities(List<CommodityEntity> response) {
        // Only an empty first page with nothing already loaded shows the empty state and mask; for
        // example, a new user's first response of zero items lands here and paging is closed.
        if (response.size() == 0 && page == 0 && footprints.size() == 0) {

            initContentView();
            imageMask.setVisibility(View.VISIBLE);
            adapter.replaceData(footprints);
            refresh_layout_footprint.setNoMoreData(true);
            return;
        }
        // A later empty page closes paging without moving page, so no further requests are made.
        if (response.size() == 0) {
            refresh_layout_footprint.setNoMoreData(true);
            return;
        }
        // After the first non-empty page, page is 1, so the next load-more requests page 1.
        page++;
        int startPosition = footprints.size();
        footprints.addAll(response);
        // The start is the first new row, as the adapter has no header row before the data.
        adapter.notifyItemRangeInserted(startPosition, response.size());
        refresh_layout_footprint.finishLoadMore();
    }

    @Override
    public void showResult(int position, Object obj, String result) {
        if (!(obj instanceof ProductListResponse.ProductItem)) {
            showToastLong(UserFootprintActivity.this, "宝贝已失效啦！");
            return;
        }
        ProductListResponse.ProductItem item = (ProductListResponse.ProductItem) obj;
        item.setExtraFlag(4);
        // Marks the id so later taps on the same item pass false to searchOrders.
        clickedItemIds.put(item.getItemId(), true);
        ActivityNavigator.startActivityWithExtra(item, "commodity", UserFootprintActivity.this, CommodityDetailActivity.class);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests run only for page 0 through 8, so at most nine non-empty pages load before
        // paging is closed.
        if (page >= 9) {
            refreshLayout.setNoMoreData(true);
            return;
        }
        presenter.loadCommodities(0, page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_footerprint;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }
}
