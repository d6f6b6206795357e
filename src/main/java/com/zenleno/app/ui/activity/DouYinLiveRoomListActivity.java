/*
 * Lists the live rooms of one channel, chosen by intent extras, and loads them one page at a time.
 * Each load-more request sends the page number and the cursor from the previous reply. Both
 * advance only when a non-empty page arrives, so a failed request can be retried unchanged. A tap
 * on a room, when a user is present, asks the presenter to convert that room. The reply comes back
 * through showSearchItem with the same position. The converted values are stored on the room and
 * passed to GoodsDetailShareActivity. Pull-to-refresh is disabled, and most DetailView callbacks
 * do nothing here.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.adapter.DouYinLiveRoomListAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.DouYinDetailBean;
import com.zenleno.app.bean.LabelValueBean;
import com.zenleno.app.bean.ProductDetail2;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.contract.DetailContract;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.presenter.NiceCommodityPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 抖音直播间 from a home channel. Extras: "t" the title, "c" the channel id. Lists the live rooms
 * of the channel page by page (NiceCommodityPresenter.queryDouyinRoom, paged by the cursor each
 * page returns); a tapped room is converted to its share word and shared like a live room
 * (GoodsDetailShareActivity, code 7).
 */
public class DouYinLiveRoomListActivity extends BaseMvpActivity<NiceCommodityPresenter>
        implements DetailContract.DetailView<DouYinDetailBean>, OnRefreshLoadMoreListener {

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.rv_douyin_live_room)
    RecyclerView rv_douyin_live_room;
    @BindView(R.id.refresh_layout_douyin_live_room)
    RefreshLayout refresh_layout_douyin_live_room;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;

    /**
     * This is the same list instance the adapter draws from. Adapter positions index into it, so
     * rooms are only ever appended.
     */
    private List<DouYinDetailBean> rooms;
    private DouYinLiveRoomListAdapter roomAdapter;
    /**
     * Stays 0 when no extras are given.
     */
    private int channelId;
    /**
     * Holds the page to request next. It starts at 1 and is incremented only after a non-empty
     * page.
     */
    private int pageNumber = 1;
    /**
     * The cursor the last page returned; the next page continues from it.
     */
    private long nextCursor;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_douyin_live_room_list;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        presenter = new NiceCommodityPresenter();
        presenter.attachView(this);
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tv_top_title.setText(bundle.getString("t"));
            channelId = bundle.getInt("c");
        }
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rv_douyin_live_room.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        rooms = new ArrayList<>();
        roomAdapter = new DouYinLiveRoomListAdapter(this, rooms);
        // Taps are forwarded with the adapter position, which onRoomClick uses to look up the
        // room.
        roomAdapter.setItemClickListener(new DouYinLiveRoomListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onRoomClick(view, position);
            }
        });
        delegateAdapter.addAdapter(roomAdapter);
        rv_douyin_live_room.setAdapter(delegateAdapter);
        // Only load-more is active. onRefresh simply ends any refresh that does start.
        refresh_layout_douyin_live_room.setEnableRefresh(false);
        refresh_layout_douyin_live_room.setOnRefreshLoadMoreListener(this);
        // The loading panel stays visible until the first showList or showError.
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        // The first request uses page 1 and cursor 0, because no page has arrived yet.
        presenter.queryDouyinRoom(channelId, pageNumber, 0, false);
    }

    /**
     * Sharing a room needs a user; the room is converted by its id with Douyin type 1 (a room,
     * where goods are 0).
     */
    private void onRoomClick(View view, int position) {
        // The throttle is keyed by the view id, so quick repeat taps on the same view are skipped.
        if (ClickThrottle.isRepeatClick(view.getId())) {
            return;
        }
        // A guest is sent to login, and nothing is converted.
        if (UserInfo.getInstance().getUserId() == null) {
            ActivityNavigator.startActivity(this, LoginActivity.class);
            return;
        }
        DouYinDetailBean room = rooms.get(position);
        // The position is passed to the presenter and comes back in showSearchItem, so the reply
        // can be matched to its room.
        presenter.convertDouyinItem(position, UserInfo.getUserIdInt(), 1, room.getVideoId(), "", true);
    }

    @Override
    public void showList(List<DouYinDetailBean> list, int page, int perpage, long cursor) {
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.GONE);
        // An empty or null page ends paging. The cursor and page number stay as they were, so
        // after two full pages pageNumber is still 3.
        if (list == null || list.isEmpty()) {
            refresh_layout_douyin_live_room.finishLoadMoreWithNoMoreData();
            return;
        }
        // The cursor is stored before the page number advances. The next onLoadMore sends both
        // values.
        nextCursor = cursor;
        pageNumber++;
        rooms.addAll(list);
        roomAdapter.notifyDataSetChanged();
        refresh_layout_douyin_live_room.finishLoadMore();
    }

    /**
     * The converted room: its share word goes to the share screen as a live room (code 7), with
     * the cover as picture and the cost rate as the expected earnings.
     */
    @Override
    public void showSearchItem(int position, Object data, String msg) {
        // Replies that are not a LabelValueBean are ignored.
        if (!(data instanceof LabelValueBean)) {
            return;
        }
        // The label, extra and value are written onto the room itself, so the list entry keeps the
        // converted data.
        LabelValueBean convert = (LabelValueBean) data;
        DouYinDetailBean room = rooms.get(position);
        room.setDy_password(convert.getLabel());
        room.setDy_deeplink(convert.getExtra());
        room.setQr_code(convert.getValue());

        // A ProductDetail2 is assembled from the room's fields, with code 7, to be passed under
        // "data".
        ProductDetail2 product = new ProductDetail2();
        product.setCode(7);
        product.setStock(room.getCreateTime());
        product.setImage(room.getRegion());
        product.setImages(Arrays.asList(room.getCreateTime()));
        product.setRemark(room.getShareUrl());

        // The label goes out as "word" and the value as "short_url", while "url" is sent empty.
        Bundle bundle = new Bundle();
        bundle.putString("word", convert.getLabel());
        bundle.putString("url", "");
        bundle.putString("short_url", convert.getValue());
        bundle.putSerializable("data", product);
        ActivityNavigator.startActivityWithExtras(this, GoodsDetailShareActivity.class, bundle);
    }

    /**
     * This screen never shows items, so this callback does nothing.
     */
    @Override
    public void showItems(List<ProductListResponse.ProductItem> items, int page, long time) {
    }

    @Override
    public void showSearchResults(List<ProductListResponse.ProductItem> items, String keyword, int page, long time) {
    }

    @Override
    public void showItem(int position, Object object) {
    }

    @Override
    public void showShop(int position, Object object) {
    }

    @Override
    public void showDetailImages(Object object) {
    }

    @Override
    public void showItemDetail(Object object) {
    }

    /**
     * Loading is delegated to showLoading2, which is separate from the linear_loading panel in the
     * layout.
     */
    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showError(Throwable e) {
        // Hides the loading panel and stops the load-more footer, so the footer does not keep
        // spinning after a failure.
        linear_loading.setVisibility(View.GONE);
        refresh_layout_douyin_live_room.finishLoadMore();
        // Only a failed first page swaps the list for the reload panel.
        if (rooms.isEmpty()) {
            linear_net_error_reload.setVisibility(View.VISIBLE);
        }
        // The four known API codes each map to a fixed toast. Any other code shows the server's
        // message, and a non-API error shows a generic one.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            switch (apiException.getCode()) {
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
                    showToast(this, apiException.getErrorMessage());
                    break;
            }
        } else {
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    @OnClick({R.id.linear_left_back, R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            // The retry sends the same page number and cursor that just failed, since neither
            // advances on error.
            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                    presenter.queryDouyinRoom(channelId, pageNumber, nextCursor, false);
                }
                break;
            case R.id.tv_net_error_go_net_setting:
                // Opens the system Wi-Fi settings screen.
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                break;
        }
    }

    /**
     * Asks for the next page, continuing from the stored cursor.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.queryDouyinRoom(channelId, pageNumber, nextCursor, false);
    }

    /**
     * Refresh is disabled in initViews, so any refresh that does start is ended immediately.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy().
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }
}
