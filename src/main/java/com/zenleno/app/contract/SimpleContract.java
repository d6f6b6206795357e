/*
 * Minimal contract: one model fetch that returns a PagedResponse for a category, page and time
 * value, and a view that shows ProductItem lists.
 */
package com.zenleno.app.contract;

import io.reactivex.Observable;

import com.zenleno.app.bean.PagedResponse;
import com.zenleno.app.bean.ProductListResponse.ProductItem;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public class SimpleContract {
    public interface SimpleModel {
        Observable<PagedResponse> fetchItems(int categoryId, int page, long time);
    }
    public interface SimpleView extends BaseView {
        @Override
        void showError(Throwable throwable);

        /**
         * The view takes an extra list argument that the model call lacks, so whoever sits between
         * them has to supply it.
         */
        void showList(List<ProductItem> items, int page, int list, long time);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
