package com.zenleno.app.home.model;

import b.a.l;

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
    public l<ApiResult<AppConfig>> loadAppConfig() {
        return LoggingApiManager.getService().getAppConfig();
    }

    @Override
    public l<ApiResult<List<BannerItem>>> loadBanners() {
        return LoggingApiManager.getService().getHomeBanners();
    }

    @Override
    public l<ApiResult<List<NoticeConfig>>> loadNotices() {
        return LoggingApiManager.getService().getNoticeData();
    }

    @Override
    public l<ApiResult<List<HomeMenuItem>>> loadMenus() {
        return LoggingApiManager.getService().getHomeMenuData();
    }

    @Override
    public l<ApiResult<List<TradeConfig>>> loadTradingNotices() {
        return LoggingApiManager.getService().getTradingNotice();
    }

    @Override
    public l<ApiResult<HomeData>> loadHomeData() {
        return null;
    }

    @Override
    public l<ResponseBody> downloadApk(String url) {
        return ApiManager.getService().downloadFile(url);
    }

}
