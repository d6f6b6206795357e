/*
 * Implements ThingsContract.Model by returning LoggingApiManager service calls directly, with page
 * and size passed through unchanged. Caching and unwrapping happen in ThingsPresenter.
 */
package com.zenleno.app.things.model;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.GroupList;
import com.zenleno.app.bean.OrderListBean;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.things.contract.ThingsContract;

import java.util.List;

public class ThingsModel implements ThingsContract.Model {

    @Override
    public Observable<ApiResult<List<GroupList.Group>>> loadCategories() {
        return LoggingApiManager.getService().orderlistall();
    }

    @Override
    public Observable<ApiResult<List<OrderListBean.OrderListItem>>> loadThings(int page, int size) {
        return LoggingApiManager.getService().orderlist(page, size);
    }
}
