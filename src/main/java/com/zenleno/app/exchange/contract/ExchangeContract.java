/*
 * Declares the contract for a goods-exchange screen. ExchangeModel supplies Observables for the
 * gift list, either whole or filtered by type, for redeeming one item and for the exchange
 * records. ExchangeView receives those lists and a redeem outcome, given as a return type and a
 * message.
 */
package com.zenleno.app.exchange.contract;

import io.reactivex.Observable;

import com.zenleno.app.bean.ActivityListResponse;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public interface ExchangeContract {
    // model层定义接口
    interface ExchangeModel {

        Observable<ApiResult<List<ActivityListResponse.GiftItem>>> queryGoods();
        Observable<ApiResult<List<ActivityListResponse.GiftItem>>> queryGoodsByType(int type);

        Observable<ApiResult<Object>> redeemGoods(int goodsId, int param);

        Observable<ApiResult<List<ActivityListResponse.ActivityItem>>> queryRecords();
    }

    interface ExchangeView extends BaseView {
        void showGoodsList(List<ActivityListResponse.GiftItem> list);
        void showExchangeRecords(List<ActivityListResponse.ActivityItem> list);
        void showExchangeResult(int returnType, String message);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void showError(Throwable throwable);
    }
}
