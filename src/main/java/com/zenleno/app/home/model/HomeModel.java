/*
 * Supplies the home screen's data as Rx streams. Each load method returns the matching
 * LoggingApiManager service call unchanged, so caching, scheduling and ApiResult unwrapping are
 * left to the caller. downloadApk goes through ApiManager's service instead.
 */
package com.zenleno.app.home.model;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.HomeData;
import com.zenleno.app.bean.TradeConfig;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.BannerItem;
import com.zenleno.app.entity.HomeMenuItem;
import com.zenleno.app.entity.NoticeConfig;
import com.zenleno.app.exception.ApiManager;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.data.user.contract.UploadContract;

import java.util.List;

import okhttp3.ResponseBody;

public class HomeModel implements UploadContract.UploadSource {

    @Override
    public Observable<ApiResult<AppConfig>> loadSummary() {
        return LoggingApiManager.getService().getAppConfig();
    }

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

    @Override
    public Observable<ApiResult<HomeData>> loadDetail() {
        return null;
    }

    /**
     * HomePresenter passes itself, as a ProgressListener, to ApiManager.init before calling this,
     * so the download is made through that same ApiManager.
     */
    @Override
    public Observable<ResponseBody> downloadApk(String url) {
        return ApiManager.getService().downloadFile(url);
    }

}
