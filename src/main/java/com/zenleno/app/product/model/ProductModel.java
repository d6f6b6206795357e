/*
 * Builds the goods-search requests behind GoodsListContract.Api. Each search method packs its
 * arguments as strings, together with the current user id, into a ShareParams map. It hands that
 * map and a fixed leading number to its own LoggingApiManager service call and returns the
 * Observable unsubscribed. Page-based searches send page_index with size 20, while fetchTagGoods
 * sends min_id with back 20. fetchPddAuthStatus sends only the bearer token, and fetchGoodsPage
 * sends only the id.
 */
package com.zenleno.app.product.model;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.ProductDetail;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.bean.SearchKeywordBean;
import com.zenleno.app.bean.UrlStatus;
import com.zenleno.app.customview.ShareParams;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.mvp.goods.GoodsListContract;

import java.util.List;

public class ProductModel implements GoodsListContract.Api {


    /**
     * Fetches the user's Pinduoduo authorisation status.
     */
    @Override
    public Observable<ApiResult<UrlStatus>> fetchPddAuthStatus() {
        // The token is read on each call, so the request uses whichever login UserInfo holds at
        // that moment.
        String token = UserInfo.getInstance().getBearerToken();
        return LoggingApiManager.getService().getPddStatus(token);
    }

    @Override
    public Observable<PagedListResult<GoodsDetail2>> fetchKeywordGoods(String keyword, String field, int sort, int pageIndex, int type) {
        // Numbers are sent as their decimal text, so sort 1 and pageIndex 3 become "1" and "3".
        // field and keyword pass through unchanged.
        ShareParams params = ShareParams.getInstance()
                .addParam("uid", UserInfo.getUserIdString())
                .addParam("field", field)
                .addParam("sort", String.valueOf(sort))
                .addParam("size", "20")
                .addParam("page_index", String.valueOf(pageIndex))
                .addParam("type", String.valueOf(type))
                .addParam("keyword", keyword)
                .build();
        return LoggingApiManager.getService().getVipGoods(5, params);
    }

    @Override
    public Observable<PagedListResult<ProductDetail>> fetchSearchGoods(String keyword, int sort, int pageIndex, int type) {
        ShareParams params = ShareParams.getInstance()
                .addParam("uid", UserInfo.getUserIdString())
                .addParam("sort", String.valueOf(sort))
                .addParam("size", "20")
                .addParam("page_index", String.valueOf(pageIndex))
                .addParam("type", String.valueOf(type))
                .addParam("keyword", keyword)
                .build();
        return LoggingApiManager.getService().getSprodDetail(7, params);
    }

    @Override
    public Observable<PagedListResult<GoodsDetail>> fetchCategoryGoods(String keyword, int sort, int pageIndex, int type, String pid) {
        // pid is sent alongside the usual paging fields. ProductPresenter.searchPdd passes an
        // empty string for it.
        ShareParams params = ShareParams.getInstance()
                .addParam("uid", UserInfo.getUserIdString())
                .addParam("pid", pid)
                .addParam("sort", String.valueOf(sort))
                .addParam("size", "20")
                .addParam("page_index", String.valueOf(pageIndex))
                .addParam("type", String.valueOf(type))
                .addParam("keyword", keyword)
                .build();
        return LoggingApiManager.getService().getSprodRank(3, params);
    }

    @Override
    public Observable<PagedListResult<JdGoodsBean>> fetchShopGoods(String keyword, int sort, int isOwner, int pageIndex, int type) {

        // isOwner goes out under the key is_owner. The page size is fixed at 20, as in the other
        // page-based searches.
        ShareParams params = ShareParams.getInstance()
                .addParam("uid", UserInfo.getUserIdString())
                .addParam("is_owner", String.valueOf(isOwner))
                .addParam("sort", String.valueOf(sort))
                .addParam("size", "20")
                .addParam("page_index", String.valueOf(pageIndex))
                .addParam("type", String.valueOf(type))
                .addParam("keyword", keyword)
                .build();
        return LoggingApiManager.getService().getJdSprodDetail(2, params);
    }

    @Override
    public Observable<PagedListResult<ProductListResponse.ProductItem>> fetchTagGoods(String keyword, int sort, int isTmall, int minId, int type, int searchType) {

        // This search has no page_index, unlike the others. It sends min_id together with back set
        // to "20", so paging here depends on the minId the caller passes, not on a page number.
        ShareParams params = ShareParams.getInstance()
                .addParam("uid", UserInfo.getUserIdString())
                .addParam("is_tmall", String.valueOf(isTmall))
                .addParam("sort", String.valueOf(sort))
                .addParam("back", "20")
                .addParam("min_id", String.valueOf(minId))
                .addParam("type", String.valueOf(type))
                .addParam("search_type", String.valueOf(searchType))
                .addParam("keyword", keyword)
                .build();
        return LoggingApiManager.getService().superSearch(1, params);
    }

    @Override
    public Observable<ApiResult<List<SearchKeywordBean>>> fetchGoodsPage(int id) {
        // No uid or token is attached; the id goes straight to loadhotwords.
        // ProductPresenter.loadCategories supplies it from its page argument.
        return LoggingApiManager.getService().loadhotwords(id);
    }


}
