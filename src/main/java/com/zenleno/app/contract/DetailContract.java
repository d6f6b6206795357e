/*
 * Declares the data and view sides of a paged product detail screen: DetailModel returns RxJava
 * Observables of paged results, each requested by a category id, a page and a time value, and
 * DetailView<T> receives the resulting lists together with the same paging arguments.
 */
package com.zenleno.app.contract;

import io.reactivex.Observable;

import com.zenleno.app.bean.DouYinDetailBean;
import com.zenleno.app.bean.DouYinGoodsBean;
import com.zenleno.app.bean.GoodsDetailBean;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.PagedResponse;
import com.zenleno.app.bean.ProductDetail2;
import com.zenleno.app.bean.ProductListResponse.ProductItem;
import com.zenleno.app.mvp.GoodsContract;

import java.util.List;

public interface DetailContract {
    interface DetailModel {
        Observable<PagedListResult<ProductDetail2>> fetchDetail(int categoryId, int page, int list, long time);
        /**
         * Unlike the other fetches, this one returns an untyped PagedResponse and takes a keyword
         * before the category id.
         */
        Observable<PagedResponse> fetchByKeyword(String keyword, int categoryId, int page, long time);

        Observable<PagedListResult<GoodsDetailBean>> fetchSummary(int categoryId, int page, long time);
        Observable<PagedListResult<DouYinGoodsBean>> fetchRelated(int categoryId, int page, long time);
        Observable<PagedListResult<DouYinDetailBean>> fetchReviews(int categoryId, int page, long time);
    }
    /**
     * showError, showLoading and hideLoading only redeclare GoodsView methods. showList is generic
     * in T, while showItems and showSearchResults are fixed to ProductItem, and the search variant
     * also gets the keyword back.
     */
    interface DetailView<T> extends GoodsContract.GoodsView {
        @Override
        void showError(Throwable throwable);

        void showList(List<T> items, int page, int list, long time);

        void showItems(List<ProductItem> items, int page, long time);
        void showSearchResults(List<ProductItem> items, String keyword, int page, long time);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
