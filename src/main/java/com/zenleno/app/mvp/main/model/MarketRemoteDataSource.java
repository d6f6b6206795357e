/*
 * Implements the detail model as five direct calls on the LoggingApiManager service, and each
 * returns the endpoint's Observable unchanged. fetchByKeyword and fetchDetail pass their arguments
 * straight through, while the other three put a fixed first argument in front of them.
 */
package com.zenleno.app.mvp.main.model;

import io.reactivex.Observable;

import com.zenleno.app.bean.DouYinDetailBean;
import com.zenleno.app.bean.DouYinGoodsBean;
import com.zenleno.app.bean.GoodsDetailBean;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.PagedResponse;
import com.zenleno.app.bean.ProductDetail2;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.contract.DetailContract;

public class MarketRemoteDataSource implements DetailContract.DetailModel {

    @Override
    public Observable<PagedResponse> fetchByKeyword(String keyword, int pageNo, int fenrun, long agentid) {
        return LoggingApiManager.getService().niceItems(keyword, pageNo, fenrun, agentid);
    }

    @Override
    public Observable<PagedListResult<GoodsDetailBean>> fetchSummary(int markId, int pageNo, long pageSize) {
        // The 1 is fixed here and callers cannot set it. markId, pageNo and pageSize follow it in
        // that order.
        return LoggingApiManager.getService().douyin(1, markId,pageNo, pageSize );
    }

    @Override
    public Observable<PagedListResult<ProductDetail2>> fetchDetail(int type, int pageNo, int fenrun, long agentid) {
        return LoggingApiManager.getService().queryProductDetails(type, pageNo, fenrun, agentid);
    }

    @Override
    public Observable<PagedListResult<DouYinGoodsBean>> fetchRelated(int markId, int pageNo, long pageSize) {
        // Same argument shape as fetchSummary, but calls doushePage with the fixed value 6.
        return LoggingApiManager.getService().doushePage(6, markId, pageNo, pageSize);
    }

    @Override
    public Observable<PagedListResult<DouYinDetailBean>> fetchReviews(int markId , int pageNo, long pageSize) {
        // Calls douShouOne with the fixed value 7 and otherwise works like fetchSummary.
        return LoggingApiManager.getService().douShouOne(7,markId, pageNo, pageSize);
    }
}
