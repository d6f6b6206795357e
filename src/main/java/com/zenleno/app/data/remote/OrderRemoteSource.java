/*
 * Implements BalanceContract.BalanceModel with one call that sends type and maxId, after the
 * bearer token, to the setBalance endpoint. It returns the raw PagedResponse2 rather than an
 * ApiResult wrapper.
 */
package com.zenleno.app.data.remote;

import io.reactivex.Observable;

import com.zenleno.app.bean.PagedResponse2;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.mvp.view.BalanceContract;
import com.zenleno.app.exception.LoggingApiManager;

public class OrderRemoteSource implements BalanceContract.BalanceModel {

    @Override
    public Observable<PagedResponse2> loadBalance(int type, long maxId) {
        return LoggingApiManager.getService()
                .setBalance(UserInfo.getInstance().getBearerToken(), type, maxId);
    }
}
