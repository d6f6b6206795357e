/*
 * Implements ActionContract.ActionModel by posting the given Feedback object unchanged, with the
 * bearer token read from the UserInfo singleton at call time. The reply is typed
 * ApiResult<Object>.
 */
package com.zenleno.app.data.remote;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.entity.Feedback;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.mvp.view.ActionContract;
import com.zenleno.app.exception.LoggingApiManager;

public class SubmitRemoteSource implements ActionContract.ActionModel {

    @Override
    public Observable<ApiResult<Object>> submitAction(Feedback feedback) {
        return LoggingApiManager.getService()
                .feedback(UserInfo.getInstance().getBearerToken(), feedback);
    }
}
