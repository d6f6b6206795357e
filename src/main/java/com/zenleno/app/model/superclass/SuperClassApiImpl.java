/*
 * Fetches category groups by returning the LoggingApiManager service call as is;
 * SuperClassPresenter adds the caching and error handling on top.
 */
package com.zenleno.app.model.superclass;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.contract.superclass.SuperClassContract;
import com.zenleno.app.entity.CategoryListResponse;
import com.zenleno.app.exception.LoggingApiManager;

import java.util.List;

public class SuperClassApiImpl implements SuperClassContract.Api {
    @Override
    public Observable<ApiResult<List<CategoryListResponse.CategoryGroup>>> fetchList() {
        return LoggingApiManager.getService().getGategoryFormNet();
    }
}
