/*
 * Declares a paged product model with separate first-page and next-page fetches, both returning
 * ProductItem pages, and a view based on BaseView that either replaces or appends a page.
 */
package com.zenleno.app.contract;

import io.reactivex.Observable;

import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.ProductListResponse.ProductItem;
import com.zenleno.app.mvp.BaseView;
import com.zenleno.app.mvp.contract.PageContract;

import java.util.List;

public class PagedContract {
    public interface PagedModel extends PageContract.PageSource {
        Observable<PagedListResult<ProductItem>> fetchFirstPage(int id, int page, long time);
        Observable<PagedListResult<ProductItem>> fetchNextPage(int id, int page, long time);
    }

    public interface PagedView<T> extends BaseView {
        /**
         * showResult takes untyped data and an int type code, so callers and views must agree on
         * what each code carries.
         */
        void showResult(Object data, int type);

        @Override
        void showError(Throwable throwable);

        void showPage(List<T> items, int page, int list, long time);
        /**
         * appendPage is fixed to ProductItem even when T differs, which matches what both model
         * fetches return.
         */
        void appendPage(List<ProductItem> items, int page, int list, long time);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        void refresh();
    }
}
