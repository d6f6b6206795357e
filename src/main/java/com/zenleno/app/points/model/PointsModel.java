/*
 * Implements the points-shop model by forwarding each call straight to the shared
 * LoggingApiManager service with the current user's bearer token. It adds no caching, threading or
 * error handling, so the caller's Rx chain must supply these.
 */
package com.zenleno.app.points.model;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.entity.Product;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.points.contract.PointsContract;

import java.util.List;

public class PointsModel implements PointsContract.PointsApi {

    @Override
    public Observable<ApiResult<List<Product>>> queryPoints(int type) {
        // The token is read on each call, so the request carries whatever token UserInfo holds at
        // that moment.
        String token = UserInfo.getInstance().getBearerToken();
        return LoggingApiManager.getService().getGifts(token, type);
    }

    @Override
    public Observable<ApiResult<Object>> exchangePoints(int goodsId) {
        String token = UserInfo.getInstance().getBearerToken();
        return LoggingApiManager.getService().pointsExchange(token, goodsId);
    }
}
