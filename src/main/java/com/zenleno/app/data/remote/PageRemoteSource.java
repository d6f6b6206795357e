/*
 * Implements ScoreContract.ScoreModel with one call that forwards scoreType, currentPage and
 * changeType unchanged, after the bearer token, to the income endpoint. It returns the unwrapped
 * RecordPageBean.
 */
package com.zenleno.app.data.remote;

import io.reactivex.Observable;

import com.zenleno.app.bean.RecordPageBean;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.mvp.view.ScoreContract;
import com.zenleno.app.exception.LoggingApiManager;

public class PageRemoteSource implements ScoreContract.ScoreModel {

    @Override
    public Observable<RecordPageBean> loadScore(int scoreType, int currentPage, long changeType) {
        return LoggingApiManager.getService()
                .income(UserInfo.getInstance().getBearerToken(), scoreType, currentPage, changeType);
    }

}
