/*
 * Implements RecordContract.RecordModel by fetching the points log for the given orderTypeId,
 * which is passed through unchanged along with the bearer token read at call time.
 */
package com.zenleno.app.data.remote;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.entity.config.PointsLog;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.mvp.view.RecordContract;
import com.zenleno.app.exception.LoggingApiManager;

import java.util.List;

public class FootprintRemoteSource implements RecordContract.RecordModel {

    @Override
    public Observable<ApiResult<List<PointsLog>>> loadRecords(int orderTypeId) {
        return LoggingApiManager.getService()
                .gePointsLog(UserInfo.getInstance().getBearerToken(), orderTypeId);
    }
}
