/*
 * Lists the user's saved goods in a paged RecyclerView and opens a detail screen for the item that
 * is tapped. initViews sets up the title bar and an empty list. initListeners then creates and
 * attaches ProductSearchPresenter, binds UserFavoriteAdapter to the shared favorites list and
 * requests the first page. The presenter reports back through showCommodities for each page,
 * showResult for a looked-up item, and showLoading, hideLoading or showError around requests. Taps
 * choose a presenter lookup by the item's source, long presses and the clear button remove entries
 * from both CollectionDao and the list, and favoriteStates stores keys of items whose details were
 * shown.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.UserFavoriteAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.bean.ProductDetail;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.CommodityEntity;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.user.presenter.ProductSearchPresenter;
import com.zenleno.app.mvp.view.CommodityContract;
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

public class UserFavoriteActivity extends BaseMvpActivity<ProductSearchPresenter> implements BaseQuickAdapter.OnItemChildClickListener
        , BaseQuickAdapter.OnItemLongClickListener, CommodityContract.CommodityView, OnLoadMoreListener
{

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.rv_user_favorite)
    RecyclerView rv_user_favorite;
    @BindView(R.id.refresh_layout_favorite)
    SmartRefreshLayout refresh_layout_favorite;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_clear)
    TextView tv_clear;

    /**
     * The adapter is given the same favorites list object, so each change to favorites must be
     * followed by a notify call on the adapter.
     */
    private UserFavoriteAdapter adapter;
    /**
     * Created in initViews, which must run before initListeners passes it to the adapter.
     */
    private List<CommodityEntity> favorites;
    /**
     * Next page to request. It goes up by one only when a non-empty page arrives, so after a
     * failed load the next load-more asks for the same page again.
     */
    private int pageIndex = 0;
    /**
     * Holds the keys that showResult records when it opens a detail screen. The tap handlers check
     * it with the tapped entity's id and pass the negated result to the presenter.
     */
    private HashMap<String, Boolean> favoriteStates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_favorite;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews()
    {
        // These are RelativeLayout params, so the title bar's parent must be a RelativeLayout. The
        // top margin is AppManager.statusBarHeight pixels.
        RelativeLayout.LayoutParams lp_linear_setting = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_linear_setting.topMargin = AppManager.statusBarHeight;
        layout_title_setting.setLayoutParams(lp_linear_setting);

        tv_top_title.setText("我的收藏");
        RecyclerViewUtils.initLayoutManager(rv_user_favorite, UserFavoriteActivity.this);
        //数据加载
        favorites = new ArrayList<>();
        pageIndex = 0;
        // Pull-to-refresh is off. Only load-more at the bottom is enabled, and onLoadMore handles
        // it.
        refresh_layout_favorite.setEnableRefresh(false);
        //设置监听器
        refresh_layout_favorite.setOnLoadMoreListener(this);
    }

    @Override
    protected void initListeners()
    {
        presenter = new ProductSearchPresenter();
        // The view must be attached before loadCommodities, because results come back through this
        // activity's CommodityView methods.
        presenter.attachView(this);
        LayoutInflater.from(this).inflate(R.layout.layout_commodity_favorite_top, rv_user_favorite, false);
        adapter = new UserFavoriteAdapter(favorites, UserFavoriteActivity.this);
        rv_user_favorite.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // Asks for page pageIndex, which is 0 at this point. The result arrives in
        // showCommodities.
        presenter.loadCommodities(1, pageIndex);
        // The tap handlers and showResult both read this map, so it has to exist before any item
        // is tapped.
        favoriteStates = new HashMap<>();
    }

    /**
     * 添加空显示
     */
    private void showEmptyView() {
        // Does nothing until initListeners has created the adapter.
        if (adapter != null)
        {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_status_empty_message, null, false);
            TextView tv_message = emptyView.findViewById(R.id.tv_empty_reminder);
            tv_message.setText("您还没有收藏过宝贝哦~");
            // Header views are removed so that the empty view appears on its own.
            adapter.removeAllHeaderView();
            adapter.setEmptyView(emptyView);
        }
    }

    /**
     * 清空收藏记录
     */

    private void clearFavorites()
    {
        // The empty view is set before the list is emptied, so the adapter shows it as soon as
        // notifyDataSetChanged runs.
        showEmptyView();
        // Removes the stored records for the current user id, using the same type argument 1 that
        // deleteFavorite uses.
        CollectionDao.clearCollections(UserInfo.getUserIdInt(), 1);
        favorites.clear();
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.linear_left_back, R.id.tv_clear})
    public void onViewClicked(final View view)
    {
        switch (view.getId())
        {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_clear:
                // Repeated taps are filtered by view id before the list is checked or any dialog
                // opens.
                if (ClickThrottle.isRepeatClick(view.getId()))
                {
                    return;
                }
                // With nothing loaded, a toast replaces the confirm dialog.
                if (favorites.size() == 0)
                {
                    showToastLong(getActivity2(),"您还没有收藏哦");
                    return;
                }
                DialogHelper.showCancelConfirmDialog(UserFavoriteActivity.this, "确认要清空收藏吗？",
                        (dialog, which) ->
                        {
                            // Clearing runs only after the user confirms in the dialog. The
                            // success toast follows the clear.
                            dialog.dismiss();
                            clearFavorites();
                            showToastLong(getActivity2(), "清空成功");
                        });
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        // position is used as an index into favorites, the list the adapter shows.
        CommodityEntity entity = favorites.get(position);
        // The source value chooses the lookup: 0 calls searchOrders, 1 searchJdItems, 2
        // searchPddItems, 3 searchVipItems and 4 searchSuningItems. Any other value does nothing.
        // Each case ignores repeat taps by view id.
        switch (entity.getSource())
        {
            case 0:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // select is true when this id is already in favoriteStates, and the presenter
                    // receives its negation. For example, an item whose key has never been
                    // recorded passes true.
                    boolean select = favoriteStates.containsKey(entity.getItemid());
                    //点击打开 搜索详情界面
                    presenter.searchOrders(position, String.valueOf(entity.getItemid()), !select);
                }
                break;
            case 1:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    boolean select = favoriteStates.containsKey(entity.getItemid());
                    //点击打开 搜索详情界面
                    presenter.searchJdItems(position,String.valueOf(entity.getItemid()), !select);
                }
                break;
            case 2:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Source 2 items are checked and looked up by product_id instead of itemid,
                    // and r1 and pid are passed along too.
                    boolean select = favoriteStates.containsKey(entity.getProduct_id());
                    //点击打开 搜索详情界面
                    presenter.searchPddItems(position,entity.getProduct_id(), entity.getR1(), entity.getPid(), !select);
                }
                break;
            case 3:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    boolean select = favoriteStates.containsKey(entity.getItemid());
                    //点击打开 搜索详情界面
                    presenter.searchVipItems(position, String.valueOf(entity.getItemid()), !select);
                }
                break;
            case 4:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    boolean select = favoriteStates.containsKey(entity.getItemid());
                    //点击打开 搜索详情界面
                    presenter.searchSuningItems(position,String.valueOf(entity.getItemid()),entity.getShopid(), !select);
                }
                break;
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position)
    {
        // Deletion waits for confirmation. The position captured now is used later, when the
        // dialog button is pressed.
        DialogHelper.showCancelConfirmDialog(getActivity2(), "确定删除该条收藏吗？",
                (dialog, which) -> deleteFavorite(position, dialog, which));
        // Returning false leaves the long press unconsumed.
        return false;
    }


    private void deleteFavorite(int position, DialogInterface dialog, int which)
    {
        //删除收藏的指定商品
        dialog.dismiss();
        // The entity is read before removal so that its itemid can be passed to CollectionDao.
        CommodityEntity entity = favorites.get(position);
        CollectionDao.deleteCollection(UserInfo.getUserIdInt(), entity.getItemid(), 1);
        favorites.remove(position);
        // The stored record and the in-memory entry are both gone at this point. A full notify
        // redraws every row, so items after position shift up by one.
        adapter.notifyDataSetChanged();
        showToastLong(getActivity2(), getString(R.string.delete_success));
    }


    @Override
    public void showCommodities(List<CommodityEntity> commodities)
    {
        // There are three cases. An empty first page with nothing held shows the empty view. An
        // empty later page only calls setNoMoreData(true). A non-empty page is appended.
        if (commodities.size() == 0 && pageIndex == 0 && favorites.size() == 0)
        {
            showEmptyView();
            adapter.replaceData(commodities);
            refresh_layout_favorite.setNoMoreData(true);
        } else if (commodities.size() == 0)
        {
            refresh_layout_favorite.setNoMoreData(true);
        } else
        {
            // Example: with 20 favorites held and a page of 10 at pageIndex 2, start is 20, rows
            // 20 to 29 are inserted and pageIndex becomes 3.
            pageIndex++;
            int start = favorites.size();
            favorites.addAll(commodities);
            //根据插入的起点和数目刷新数据
            adapter.notifyItemRangeInserted(start, commodities.size());
            refresh_layout_favorite.finishLoadMore();
        }
    }

    @Override
    public void showResult(int position, Object res,String id)
    {
        // A null res matches none of the instanceof checks below, so the final else branch runs as
        // well.
        if (res == null)
        {
            showToastLong(this, "优惠已经失效啦~");
        }
        // The runtime type of res picks the detail activity. Each branch records the item's key in
        // favoriteStates and passes the item under the key "commodity".
        if (res instanceof ProductListResponse.ProductItem)
        {
            CommodityEntity entity = favorites.get(position);
            ProductListResponse.ProductItem item = (ProductListResponse.ProductItem) res;
            // The item is marked with extra flag 2 before it goes to the detail screen.
            item.setExtraFlag(2);
            // A string r1 of "1" (sign-in goods) is carried over as the sign-in goods flag 1.
            if (entity!=null&&"1".equals(entity.getR1())){
                item.setIsSignInGoods(1);
            }
            favoriteStates.put(item.getItemId(), true);
            ActivityNavigator.startActivity(item, "commodity", getActivity2(), CommodityDetailActivity.class);
        }
        else if (res instanceof JdGoodsBean) {
            JdGoodsBean item = (JdGoodsBean) res;
            favoriteStates.put(String.valueOf(item.getSkuId()), true);
            ActivityNavigator.startActivity(item, "commodity", getActivity2(), JDGoodsDetailActivity.class);
        }
        else if (res instanceof GoodsDetail) {
            GoodsDetail item = (GoodsDetail) res;
            Bundle bundle = new Bundle();
            bundle.putInt("source",2);
            // Only this branch uses id. It is passed on as pid, next to source 2, in the bundle.
            bundle.putString("pid",id);
            favoriteStates.put(item.getGoodsSign(), true);
            ActivityNavigator.startActivityWithBundle(bundle, item, "commodity", getActivity2(), PddGoodsDetailActivity.class);
        }
        else if (res instanceof GoodsDetail2) {
            GoodsDetail2 item = (GoodsDetail2) res;
            favoriteStates.put(item.getTitle(), true);
            ActivityNavigator.startActivity(item, "commodity", getActivity2(), VipGoodsDetailActivity.class);
        }
        else if (res instanceof ProductDetail) {
            ProductDetail item = (ProductDetail) res;
            favoriteStates.put(item.getSubtitle(), true);
            ActivityNavigator.startActivity(item, "commodity", getActivity2(), SuningGoodsDetailActivity.class);
        }
        else
        {
            showToastLong(this, "您收藏的宝贝已失效啦！");
        }

    }

    @Override
    public void showLoading()
    {
        // 显示加载框
        showLoading2();
    }

    @Override
    public void hideLoading()
    {
        // 隐藏加载框
        hideLoading2();
    }

    @Override
    public void showError(Throwable throwable) {
        // finishLoadMore(false) ends the footer's loading state as failed, so the user can trigger
        // load-more again.
        refresh_layout_favorite.finishLoadMore(false);
        //根据异常，显示不同异常提示
        if (throwable instanceof ApiException)
        {
            ApiException exception = (ApiException) throwable;
            // Codes 10000 to 10003 each show a fixed message. Any other ApiException code shows
            // the exception's own message, and other throwables get a generic message.
            switch (exception.getCode())
            {
                case 10000:
                    showToast(this,"系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(this,"出错了哦，请稍后再试！");
                    break;
                case 10002:
                    showToast(this,"哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    showToast(this,"出错啦，请稍等一下！");
                    break;
                default:
                    showToast(this,exception.getErrorMessage());
                    break;
            }
        }
        else
        {
            showToast(this,"系统忙，请稍后再试！");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Loading stops once pageIndex reaches 9, so at most pages 0 to 8 are requested. After
        // nine non-empty pages, pageIndex is 9 and the footer switches to no more data.
        if (pageIndex >= 9) {
            refreshLayout.setNoMoreData(true);
        } else {

            presenter.loadCommodities(1, pageIndex);
        }

    }

    @Override
    protected Activity getActivity2() {
        return UserFavoriteActivity.this;
    }

}
