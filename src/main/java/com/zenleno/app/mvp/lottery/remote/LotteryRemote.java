/*
 * Implements the exchange model by calling the logging API service for lottery and gift data,
 * passing the current user's bearer token with every request.
 */
package com.zenleno.app.mvp.lottery.remote;

import io.reactivex.Observable;

import com.zenleno.app.bean.ActivityListResponse;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.exchange.contract.ExchangeContract;

import java.util.List;

public class LotteryRemote implements ExchangeContract.ExchangeModel {
    /**
     * Gift list for one type, fetched through prizeList.
     */
    @Override
    public Observable<ApiResult<List<ActivityListResponse.GiftItem>>> queryGoodsByType(int type) {
        return LoggingApiManager.getService()
                .prizeList(UserInfo.getInstance().getBearerToken(), type);
    }

    @Override
    public Observable<ApiResult<List<ActivityListResponse.GiftItem>>> queryGoods() {
        return LoggingApiManager.getService()
                .my_luckys(UserInfo.getInstance().getBearerToken());
    }

    /**
     * Full lottery list; PointsGamblingPresenter flags the attended entries in it.
     */
    @Override
    public Observable<ApiResult<List<ActivityListResponse.ActivityItem>>> queryRecords() {
        return LoggingApiManager.getService()
                .lucky(UserInfo.getInstance().getBearerToken());
    }

    /**
     * Signs the user up, sending the token with goodsId; the response payload is typed only as
     * Object.
     */
    @Override
    public Observable<ApiResult<Object>> redeemGoods(int type, int goodsId) {
        return LoggingApiManager.getService()
                .signUp(UserInfo.getInstance().getBearerToken(), goodsId);
    }
}
