/*
 * Supplies the list model used by NewMemberFreeGoodsPresenter through two direct calls on the
 * LoggingApiManager service: one paged query for free items and one status lookup. The class also
 * extends ItemApiRequests.
 */
package com.zenleno.app.mvp.main.model;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.GoodsInfo;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.UrlStatus;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.mvp.ItemApiRequests;
import com.zenleno.app.contract.ListContract;

public class ItemRemoteDataSource extends ItemApiRequests implements ListContract.ListModel {

    @Override
    public Observable<PagedListResult<GoodsInfo>> loadList(int pageNo, int pageSize, long fenrun) {
        return LoggingApiManager.getService().freeItems(pageNo, pageSize, fenrun);
    }

    @Override
    public Observable<ApiResult<UrlStatus>> loadHeader() {
        // The bearer token is read from the UserInfo singleton when this method is called, not
        // when the Observable is subscribed to.
        return LoggingApiManager.getService().getPddStatus(UserInfo.getInstance().getBearerToken());
    }
}
