package com.zenleno.app.data.remote;

import b.a.l;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.BalanceRecordBean;
import com.zenleno.app.bean.DouYinListBean;
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.bean.JdOrderBean;
import com.zenleno.app.bean.OrderDetail;
import com.zenleno.app.bean.OrderItem;
import com.zenleno.app.bean.OrderRecordBean;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.PagedResponse;
import com.zenleno.app.bean.PromotionInfo;
import com.zenleno.app.customview.ShareParams;
import com.zenleno.app.entity.TaobaoOrder;
import com.zenleno.app.entity.config.GiftOrder;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.mvp.view.GoodsContract;
import com.zenleno.app.exception.LoggingApiManager;

import java.util.List;

/**
 * Goods and order source. The list calls pass a fixed numeric type per endpoint, with the bearer
 * token last.
 */
public class GoodsRemoteSource implements GoodsContract.GoodsModel {

    @Override
    public l<ApiResult<List<GiftOrder>>> loadCategories() {
        return LoggingApiManager.getService()
                .getGiftOrders(UserInfo.getInstance().getBearerToken());
    }

    @Override
    public l<ApiResult<List<BalanceRecordBean>>> loadGoodsPage(int pageIndex, int pageSize, int categoryId) {
        // The argument order here puts paging first and the token last, unlike most calls in
        // AccountRemoteSource.
        return LoggingApiManager.getService()
                .getBalanceRecords(pageIndex, pageSize, categoryId, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public l<ApiResult<Object>> loadGoodsByKey(int status, String keyword) {
        // The status and keyword go to updateStatus, so this call changes data rather than only
        // reading it.
        return LoggingApiManager.getService()
                .updateStatus(status, keyword, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public l<ApiResult<List<TaobaoOrder>>> loadGoodsByName(String id) {
        return LoggingApiManager.getService()
                .searchTaobaoOrders(UserInfo.getInstance().getBearerToken(), id);
    }

    @Override
    public l<ApiResult<List<TaobaoOrder>>> loadGoods(int pageIndex, int pageSize) {
        return LoggingApiManager.getService()
                .getTaobaoOrders(pageIndex, pageSize, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public l<PagedResponse> loadAddress(String url) {
        ShareParams params = ShareParams.getInstance()
                .addParam("is_tmall", "0")
                .addParam("sort", "0")
                .addParam("back", "1")
                .addParam("min_id", "1")
                .addParam("keyword", url)
                .build();
        return LoggingApiManager.getService().searchGoods(params);
    }

    @Override
    public l<PagedListResult<JdGoodsBean>> loadCart(String id) {
        ShareParams params = ShareParams.getInstance()
                .addParam("uid", UserInfo.getUserIdString())
                .addParam("is_owner", "0")
                .addParam("sort", "0")
                .addParam("size", "20")
                .addParam("page_index", "1")
                .addParam("type", "")
                .addParam("keyword", id)
                .build();
        return LoggingApiManager.getService()
                .searchJdGoods(2, params);
    }

    @Override
    public l<PagedListResult<GoodsDetail>> loadProfile(String searchId) {
        ShareParams params = ShareParams.getInstance()
                .addParam("uid", UserInfo.getUserIdString())
                .addParam("type", "1")
                .addParam("goods_sign", searchId)
                .build();
        return LoggingApiManager.getService()
                .getGoodsDetail(4, params);
    }

    @Override
    public l<ApiResult<GoodsDetail2>> loadDetail(String itemId) {
        ShareParams params = ShareParams.getInstance()
                .addParam("item_id", itemId)
                .build();
        return LoggingApiManager.getService()
                .getItemDetail(6, params);
    }

    @Override
    public l<ApiResult<List<JdOrderBean>>> loadOrders(int pageIndex, int pageSize) {
        return LoggingApiManager.getService()
                .getJdOrders(pageIndex, pageSize, 1, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public l<ApiResult<List<OrderItem>>> loadComments(int pageIndex, int pageSize) {
        return LoggingApiManager.getService()
                .getOrderItems(pageIndex, pageSize, 2, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public l<ApiResult<List<TaobaoOrder>>> loadFavorites(int pageIndex, int pageSize) {
        return LoggingApiManager.getService()
                .getTaobaoOrderPage(pageIndex, pageSize, 3, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public l<ApiResult<List<OrderRecordBean>>> loadRecords(int pageIndex, int pageSize) {
        // This endpoint uses type 10 rather than the next number in the run.
        return LoggingApiManager.getService()
                .getOrderRecords(pageIndex, pageSize, 10, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public l<ApiResult<List<OrderDetail>>> loadHistory(int pageIndex, int pageSize) {
        return LoggingApiManager.getService()
                .getOrderDetails(pageIndex, pageSize, 5, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public l<ApiResult<List<PromotionInfo>>> loadBanners(int pageIndex, int pageSize) {
        return LoggingApiManager.getService()
                .getPromotions(pageIndex, pageSize, 6, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public l<ApiResult<List<DouYinListBean>>> loadNotices(int pageIndex, int pageSize) {
        return LoggingApiManager.getService()
                .getDouYinList(pageIndex, pageSize, 7, UserInfo.getInstance().getBearerToken());
    }
}
