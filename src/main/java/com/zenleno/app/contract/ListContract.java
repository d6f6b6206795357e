/*
 * Pairs a model built on GoodsApi with a generic list view built on GoodsView. The model adds a
 * header status request and a paged GoodsInfo list request keyed by id, page and time.
 */
package com.zenleno.app.contract;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.GoodsInfo;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.UrlStatus;
import com.zenleno.app.mvp.GoodsContract;

import java.util.List;

public class ListContract {
    public interface ListModel extends GoodsContract.GoodsApi {
        Observable<ApiResult<UrlStatus>> loadHeader();
        Observable<PagedListResult<GoodsInfo>> loadList(int id, int page, long time);
    }
    /**
     * Only showList is new here; the other three methods redeclare GoodsView methods as overrides.
     */
    public interface ListView<T> extends GoodsContract.GoodsView {
        @Override
        void showError(Throwable throwable);

        void showList(List<T> items, int page, int list, long time);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
