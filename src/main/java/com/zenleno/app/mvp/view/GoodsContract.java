/*
 * Groups a generic list screen with a wide goods model. GoodsView is typed by its item class T and
 * can show a list, a list with a tip, a single item or a typed string code, plus the usual error
 * and loading callbacks. GoodsModel offers sixteen Observable-returning loads taking pages, ids, a
 * key or a type, and they emit ApiResult, PagedListResult or PagedResponse wrappers.
 */
package com.zenleno.app.mvp.view;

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
import com.zenleno.app.entity.TaobaoOrder;
import com.zenleno.app.entity.config.GiftOrder;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public class GoodsContract {

    /**
     * T fixes the item type for showItems, showItemsWithTitle and showItem, so one implementation
     * handles a single item class.
     */
    public interface GoodsView<T> extends BaseView {

        void showItems(List<T> list);

        void showItemsWithTitle(List<T> list, String tip);

        void showItem(T t);

        /**
         * Passes a raw string response tagged with an int type; which type stands for which
         * request is decided by the caller.
         */
        void showCode(int type, String response);

        @Override
        void showError(Throwable throwable);

        @Override
        void showLoading();

        @Override
        void hideLoading();

    }

    public interface GoodsModel {

        io.reactivex.Observable<ApiResult<List<TaobaoOrder>>> loadGoods(int page, int pageSize);

        io.reactivex.Observable<PagedListResult<GoodsDetail>> loadProfile(String id);

        /**
         * The payload is untyped Object, so the subscriber has to cast it according to the type it
         * passed in.
         */
        io.reactivex.Observable<ApiResult<Object>> loadGoodsByKey(int type, String key);

        io.reactivex.Observable<ApiResult<List<GiftOrder>>> loadCategories();

        io.reactivex.Observable<ApiResult<List<OrderRecordBean>>> loadRecords(int page, int pageSize);

        io.reactivex.Observable<ApiResult<List<TaobaoOrder>>> loadGoodsByName(String name);

        io.reactivex.Observable<ApiResult<List<TaobaoOrder>>> loadFavorites(int page, int pageSize);

        io.reactivex.Observable<PagedListResult<JdGoodsBean>> loadCart(String id);

        io.reactivex.Observable<ApiResult<List<OrderItem>>> loadComments(int page, int pageSize);

        io.reactivex.Observable<ApiResult<List<BalanceRecordBean>>> loadGoodsPage(int types, int page, int pageSize);

        io.reactivex.Observable<ApiResult<GoodsDetail2>> loadDetail(String id);

        /**
         * Takes types and page but no pageSize, unlike the paged loads that pass both.
         */
        io.reactivex.Observable<ApiResult<List<OrderDetail>>> loadHistory(int types, int page);

        io.reactivex.Observable<PagedResponse> loadAddress(String id);

        io.reactivex.Observable<ApiResult<List<JdOrderBean>>> loadOrders(int type, int page);

        io.reactivex.Observable<ApiResult<List<PromotionInfo>>> loadBanners(int page, int pageSize);

        io.reactivex.Observable<ApiResult<List<DouYinListBean>>> loadNotices(int page, int pageSize);

    }

}
