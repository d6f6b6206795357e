/*
 * Implements GoodsContract.GoodsModel as a thin layer over the shared service, using two styles of
 * request. Paged list methods pass pageIndex and pageSize and attach the bearer token, and most
 * also add a fixed type constant of their own. Search and detail methods instead build a
 * ShareParams set, pass a fixed leading int to the endpoint and send no bearer token, with some
 * adding the user id string as "uid". Nothing is stored between calls, so the methods can be
 * called in any order.
 */
package com.zenleno.app.data.remote;

import io.reactivex.Observable;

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

public class GoodsRemoteSource implements GoodsContract.GoodsModel {

    @Override
    public Observable<ApiResult<List<GiftOrder>>> loadCategories() {
        // Despite its name, this method returns the user's gift orders.
        return LoggingApiManager.getService()
                .getUserGift(UserInfo.getInstance().getBearerToken());
    }

    @Override
    public Observable<ApiResult<List<BalanceRecordBean>>> loadGoodsPage(int pageIndex, int pageSize, int categoryId) {
        // For this endpoint the token goes last, after the page arguments and categoryId.
        return LoggingApiManager.getService()
                .ordermeituan(pageIndex, pageSize, categoryId, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public Observable<ApiResult<Object>> loadGoodsByKey(int status, String keyword) {
        // The status and keyword go to ordertaobaoremove, so this call changes data rather than only
        // reading it.
        return LoggingApiManager.getService()
                .ordertaobaoremove(status, keyword, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public Observable<ApiResult<List<TaobaoOrder>>> loadGoodsByName(String id) {
        // The id is sent as the search value, with the token first in the argument list.
        return LoggingApiManager.getService()
                .searchTaobaoOrder(UserInfo.getInstance().getBearerToken(), id);
    }

    @Override
    public Observable<ApiResult<List<TaobaoOrder>>> loadGoods(int pageIndex, int pageSize) {
        return LoggingApiManager.getService()
                .taobaoorder(pageIndex, pageSize, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public Observable<PagedResponse> loadAddress(String url) {
        // Only the keyword varies, taken from the url argument, while is_tmall 0, sort 0, back 1
        // and min_id 1 are fixed, the same set SearchRemoteSource.loadCommodity builds.
        ShareParams params = ShareParams.getInstance()
                .addParam("is_tmall", "0")
                .addParam("sort", "0")
                .addParam("back", "1")
                .addParam("min_id", "1")
                .addParam("keyword", url)
                .build();
        return LoggingApiManager.getService().superSearch2(params);
    }

    @Override
    public Observable<PagedListResult<JdGoodsBean>> loadCart(String id) {
        // Compared with SearchRemoteSource.loadCommodityDetail, is_owner and sort are "0" rather
        // than empty and type is empty rather than "0", and size 20 with page_index 1 requests
        // only the first 20 results.
        ShareParams params = ShareParams.getInstance()
                .addParam("uid", UserInfo.getUserIdString())
                .addParam("is_owner", "0")
                .addParam("sort", "0")
                .addParam("size", "20")
                .addParam("page_index", "1")
                .addParam("type", "")
                .addParam("keyword", id)
                .build();
        // The leading 2 is passed to getJdSprodDetail as is, the same constant SearchRemoteSource
        // uses.
        return LoggingApiManager.getService()
                .getJdSprodDetail(2, params);
    }

    @Override
    public Observable<PagedListResult<GoodsDetail>> loadProfile(String searchId) {
        // Only uid, type "1" and goods_sign are sent here, with no search_id or pid, unlike
        // SearchRemoteSource.loadCommodityList.
        ShareParams params = ShareParams.getInstance()
                .addParam("uid", UserInfo.getUserIdString())
                .addParam("type", "1")
                .addParam("goods_sign", searchId)
                .build();
        return LoggingApiManager.getService()
                .getSprodRank(4, params);
    }

    @Override
    public Observable<ApiResult<GoodsDetail2>> loadDetail(String itemId) {
        // A single item_id parameter is sent, together with the constant 6.
        ShareParams params = ShareParams.getInstance()
                .addParam("item_id", itemId)
                .build();
        return LoggingApiManager.getService()
                .getVipItemDetail(6, params);
    }

    @Override
    public Observable<ApiResult<List<JdOrderBean>>> loadOrders(int pageIndex, int pageSize) {
        // Each list method passes its own third-argument constant to its endpoint: 1 here, then 2,
        // 3, 10, 5, 6 and 7 in the methods below.
        return LoggingApiManager.getService()
                .getOrder2s(pageIndex, pageSize, 1, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public Observable<ApiResult<List<OrderItem>>> loadComments(int pageIndex, int pageSize) {
        return LoggingApiManager.getService()
                .getOr2ders(pageIndex, pageSize, 2, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public Observable<ApiResult<List<TaobaoOrder>>> loadFavorites(int pageIndex, int pageSize) {
        // The constant 3 is passed with the same page arguments.
        return LoggingApiManager.getService()
                .getSnatchs2(pageIndex, pageSize, 3, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public Observable<ApiResult<List<OrderRecordBean>>> loadRecords(int pageIndex, int pageSize) {
        // This method uses the constant 10, not a number that follows on from the others.
        return LoggingApiManager.getService()
                .getOrders(pageIndex, pageSize, 10, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public Observable<ApiResult<List<OrderDetail>>> loadHistory(int pageIndex, int pageSize) {
        return LoggingApiManager.getService()
                .getSnatchs(pageIndex, pageSize, 5, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public Observable<ApiResult<List<PromotionInfo>>> loadBanners(int pageIndex, int pageSize) {
        // The constant 6 is passed, and the results are typed as PromotionInfo.
        return LoggingApiManager.getService()
                .getOrders2(pageIndex, pageSize, 6, UserInfo.getInstance().getBearerToken());
    }

    @Override
    public Observable<ApiResult<List<DouYinListBean>>> loadNotices(int pageIndex, int pageSize) {
        // The constant 7 is passed, and the results are typed as DouYinListBean.
        return LoggingApiManager.getService()
                .getSnatch(pageIndex, pageSize, 7, UserInfo.getInstance().getBearerToken());
    }
}
