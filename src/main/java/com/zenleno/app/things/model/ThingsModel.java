package com.zenleno.app.things.model;

import b.a.l;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.GroupList;
import com.zenleno.app.bean.OrderListBean;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.things.contract.ThingsContract;

import java.util.List;

public class ThingsModel implements ThingsContract.Model {

    @Override
    public l<ApiResult<List<GroupList.Group>>> loadCategories() {
        return LoggingApiManager.getService().getCategories();
    }

    @Override
    public l<ApiResult<List<OrderListBean.OrderListItem>>> loadThings(int page, int size) {
        return LoggingApiManager.getService().getThings(page, size);
    }
}
