/*
 * Declares the goods-list contract: a view generic in its item type, and an API with one
 * SearchKeywordBean list call, one UrlStatus call and five paged searches, each returning a
 * PagedListResult of its own item bean. The view gets pages with a reset flag, category lists with
 * their cid and page, and extra results as plain objects.
 */
package com.zenleno.app.mvp.goods;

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
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public class GoodsListContract {
    public interface View2<T> extends BaseView {
        void showResult(Object result);

        @Override
        void showError(Throwable error);

        void showPage(List<T> data, int isreset);

        void showList(List<T> data,String cid,int p);
        void showMore(Object more);
        @Override
        void showLoading();

        @Override
        void hideLoading();
    }

    public interface Api {
        Observable<ApiResult<List<SearchKeywordBean>>> fetchGoodsPage(int refreshhot);

        Observable<ApiResult<UrlStatus>> fetchPddAuthStatus();

        //获取关键词商品列表
        Observable<PagedListResult<GoodsDetail2>> fetchKeywordGoods(String keyword, String field, int sort, int pageIndex, int type);

        /**
         * Takes pid as a String here, while fetchTagGoods takes pid as an int.
         */
        Observable<PagedListResult<GoodsDetail>> fetchCategoryGoods(String keyword, int sort, int pageIndex, int type, String pid);

        //获取超级分类商品列表
        Observable<PagedListResult<ProductListResponse.ProductItem>> fetchTagGoods(String tag, int page, int isreset, int sort,int pid,int subtype);

        Observable<PagedListResult<JdGoodsBean>> fetchShopGoods(String keyword, int sort, int isOwner, int pageIndex, int type);

        Observable<PagedListResult<ProductDetail>> fetchSearchGoods(String keyword, int sort, int pageIndex, int type);
    }
}
