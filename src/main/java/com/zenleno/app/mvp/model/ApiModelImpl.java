/*
 * Implements PageApi mostly by forwarding to the service from LoggingApiManager, with the two user
 * calls passing the bearer token from the UserInfo singleton. update and loadStatus never touch
 * the service: each builds a successful ApiResult in place, so callers can handle it like a server
 * reply. These two local results are built only when something subscribes.
 */
package com.zenleno.app.mvp.model;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.ChatMessage;
import com.zenleno.app.bean.CommandInfo;
import com.zenleno.app.bean.HomeData;
import com.zenleno.app.bean.TradeConfig;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.BannerItem;
import com.zenleno.app.entity.HomeMenuItem;
import com.zenleno.app.entity.NoticeConfig;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.mvp.contract.PageContract;

import java.util.List;

public class ApiModelImpl implements PageContract.PageApi {
    @Override
    public Observable<ApiResult<UserInfo>> loadConfig() {
        // The token is read when loadConfig is called, not at subscription, so a token saved
        // afterwards is not seen by an Observable that was already built.
        return LoggingApiManager.getService().getUserInfo(UserInfo.getInstance().getBearerToken());
    }

    @Override
    public Observable<ApiResult<UserLevel>> loadItem(int id) {
        // The id is forwarded unchanged; HomePresenter passes the user's level here.
        return LoggingApiManager.getService().getUserLevel(UserInfo.getInstance().getBearerToken(), id);
    }

    @Override
    public Observable<ApiResult<ChatMessage>> submit(CommandInfo commandInfo) {
        // Unlike the two user calls, the command goes to the service without a token.
        return LoggingApiManager.getService().appCommand(commandInfo);
    }

    @Override
    public Observable<ApiResult<ChatMessage>> update(final CommandInfo commandInfo) {
        // commandInfo is read at subscription time, so changes made to it before subscribing show
        // up in the result. Example: type -2 with command "hello" yields code 1 and a message with
        // type 1, status -2 and title "hello".
        return Observable.create(new ObservableOnSubscribe<ApiResult<ChatMessage>>() {

            @Override
            public void subscribe(ObservableEmitter<ApiResult<ChatMessage>> emitter) {
                ChatMessage response = new ChatMessage();
                response.setType(1);
                response.setStatus(commandInfo.getType());
                response.setTitle(commandInfo.getCommand());

                ApiResult<ChatMessage> result = new ApiResult<>();
                result.setCode(1);
                result.setData(response);
                emitter.onNext(result);
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<ApiResult<ChatMessage>> loadStatus() {
        // Always emits one item, then completes: code 1 and a message whose status is -1, with its
        // other fields left at their defaults.
        return Observable.create(new ObservableOnSubscribe<ApiResult<ChatMessage>>() {

            @Override
            public void subscribe(ObservableEmitter<ApiResult<ChatMessage>> emitter) {
                ChatMessage response = new ChatMessage();
                response.setStatus(-1);

                ApiResult<ChatMessage> result = new ApiResult<>();
                result.setCode(1);
                result.setData(response);
                emitter.onNext(result);
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<ApiResult<AppConfig>> loadSummary() {
        // Config, home data and the four list calls take no token and no arguments; any caching is
        // added by callers such as HomePresenter.
        return LoggingApiManager.getService().getAppConfig();
    }

    @Override
    public Observable<ApiResult<HomeData>> loadDetail() {
        return LoggingApiManager.getService().getHomeData();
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
}
