package com.zenleno.app.data.remote;

import b.a.l;

import com.zenleno.app.bean.PagedResponse2;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.mvp.view.BalanceContract;
import com.zenleno.app.exception.LoggingApiManager;

/**
 * Balance list source; paging is by type and maxId rather than by page number.
 */
public class OrderRemoteSource implements BalanceContract.BalanceModel {

    /**
     * maxId is passed straight to the service as a long.
     */
    @Override
    public l<PagedResponse2> loadBalance(int type, long maxId) {
        return LoggingApiManager.getService()
                .getBalanceList(UserInfo.getInstance().getBearerToken(), type, maxId);
    }
}
