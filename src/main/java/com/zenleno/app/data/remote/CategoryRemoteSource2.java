/*
 * Supplies the ranking model by returning the shared service's getUserService() call unchanged; it
 * passes no bearer token or other argument and subscribes to nothing.
 */
package com.zenleno.app.data.remote;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.NoticeResponse;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.mvp.view.RankingContract;

import java.util.List;

import io.reactivex.Observable;

public class CategoryRemoteSource2 implements RankingContract.RankingModel {
    @Override
    public Observable<ApiResult<List<NoticeResponse.Notice>>> loadRanking() {
        return LoggingApiManager.getService().getUserService();
    }
}
