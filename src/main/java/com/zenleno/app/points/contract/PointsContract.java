/*
 * Pairs a points-shop model with a view. The model returns Observables for a product list of one
 * type and for exchanging one product by id. The view shows that list, short messages, errors and
 * a loading state.
 */
package com.zenleno.app.points.contract;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.entity.Product;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public interface PointsContract {
    // model层定义接口
    interface PointsApi {
        Observable<ApiResult<List<Product>>> queryPoints(int type);

        /**
         * PointsModel names this parameter goodsId.
         */
        Observable<ApiResult<Object>> exchangePoints(int id);
    }

    interface PointsView extends BaseView {

        void showPoints(List<Product> list);

        void showToast(String toast);

        @Override
        void showError(Throwable e);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
