/*
 * Implements the simple model with one call. fetchItems passes page number, page size and offset
 * to the getSpecialItems endpoint of the LoggingApiManager service and returns its Observable as
 * is.
 */
package com.zenleno.app.mvp.main.model;

import io.reactivex.Observable;

import com.zenleno.app.bean.PagedResponse;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.contract.SimpleContract;

public class OrderRemoteDataSource implements SimpleContract.SimpleModel {

    @Override
    public Observable<PagedResponse> fetchItems(int pageNo, int pageSize, long offset) {
        return LoggingApiManager.getService().getSpecialItems(pageNo, pageSize, offset);
    }
}
