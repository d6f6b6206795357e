/*
 * Fetches the wallet record history for one account type, sending the current user's bearer token
 * together with the two query values.
 */
package com.zenleno.app.data.remote;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.entity.WalletRecord;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.mvp.view.WithdrawHistoryContract;

import java.util.List;

import io.reactivex.Observable;

public class UserRecordRemoteSource implements WithdrawHistoryContract.WithdrawHistoryModel {
    @Override
    public Observable<ApiResult<List<WalletRecord>>> loadHistory(int accountType, long timestamp) {
        // accountType and timestamp go to walletlis unchanged; no default or range check is
        // applied here.
        return LoggingApiManager.getService().walletlis(UserInfo.getInstance().getBearerToken(), accountType, timestamp);
    }
}
