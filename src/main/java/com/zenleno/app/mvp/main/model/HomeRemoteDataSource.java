/*
 * Implements the paged home model by passing each request to the shared service from
 * LoggingApiManager and returning that service's Observable unchanged, so no request is made until
 * a caller subscribes. Caching, unwrapping of results, threading and error handling are left to
 * the code that composes these streams, which is HomeCommodityPresenter.
 */
package com.zenleno.app.mvp.main.model;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.HomeData;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.bean.TradeConfig;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.BannerItem;
import com.zenleno.app.entity.HomeMenuItem;
import com.zenleno.app.entity.NoticeConfig;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.contract.PagedContract;

import java.util.List;

public class HomeRemoteDataSource implements PagedContract.PagedModel {
    @Override
    public Observable<PagedListResult<ProductListResponse.ProductItem>> fetchFirstPage(int pageNo, int pageSize, long markId) {
        // Sends the three arguments to homeItems in the same order.
        // HomeCommodityPresenter.queryRemote fills pageNo with its own type value.
        return LoggingApiManager.getService().homeItems(pageNo, pageSize, markId);
    }

    @Override
    public Observable<PagedListResult<ProductListResponse.ProductItem>> fetchNextPage(int pageNo, int pageSize, long markId) {
        // Queries the homeHotItems endpoint, not a later page of homeItems.
        // HomeCommodityPresenter.queryHot2Hours is the caller.
        return LoggingApiManager.getService().homeHotItems(pageNo, pageSize, markId);
    }

    @Override
    public Observable<ApiResult<AppConfig>> loadSummary() {
        return LoggingApiManager.getService().getAppConfig();
    }

    @Override
    public Observable<ApiResult<HomeData>> loadDetail() {
        return LoggingApiManager.getService().getHomeData();
    }

    /**
     * The method names do not match the payloads. This one returns banners, loadTickets returns
     * notices, loadAddresses returns home menu entries and loadBanks returns trading types, and
     * loadInitData uses them in exactly that way.
     */
    @Override
    public Observable<ApiResult<List<BannerItem>>> loadRecords() {
        return LoggingApiManager.getService().bannerList();
    }

    @Override
    public Observable<ApiResult<List<NoticeConfig>>> loadTickets() {
        return LoggingApiManager.getService().noticelist();
    }

    @Override
    public Observable<ApiResult<List<HomeMenuItem>>> loadAddresses() {
        return LoggingApiManager.getService().homeAboutList();
    }

    @Override
    public Observable<ApiResult<List<TradeConfig>>> loadBanks() {
        return LoggingApiManager.getService().tradingTypes();
    }
}
