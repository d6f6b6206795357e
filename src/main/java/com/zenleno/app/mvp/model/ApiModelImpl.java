package com.zenleno.app.mvp.model;

import b.a.l;
import b.a.n;
import b.a.o;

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

/**
 * Most calls go to the remote service, and the user calls send the stored bearer token. update and
 * loadStatus never touch the network and build their result locally.
 */
public class ApiModelImpl implements PageContract.PageApi {
    @Override
    public l<ApiResult<UserInfo>> loadConfig() {
        return LoggingApiManager.getService().getUserInfo(UserInfo.getInstance().getBearerToken());
    }

    @Override
    public l<ApiResult<UserLevel>> loadItem(int id) {
        return LoggingApiManager.getService().getUserLevel(UserInfo.getInstance().getBearerToken(), id);
    }

    @Override
    public l<ApiResult<ChatMessage>> submit(CommandInfo commandInfo) {
        return LoggingApiManager.getService().parseCommand(commandInfo);
    }

    /**
     * Echoes the command back as a local reply: the message type is 1, the status is the command
     * type, and the title is the command text.
     */
    @Override
    public l<ApiResult<ChatMessage>> update(final CommandInfo commandInfo) {
        return l.create(new o<ApiResult<ChatMessage>>() {

            @Override
            public void a(n<ApiResult<ChatMessage>> emitter) {
                ChatMessage response = new ChatMessage();
                response.setType(1);
                response.setStatus(commandInfo.getType());
                response.setTitle(commandInfo.getCommand());

                ApiResult<ChatMessage> result = new ApiResult<>();
                // Code 1 here matches the code these calls use for a successful reply, so this
                // local result goes through the same handling as a server reply.
                result.setCode(1);
                result.setData(response);
                emitter.a(result);
                emitter.a();
            }
        });
    }

    /**
     * A reply with status -1 and no other fields. It is used when the clipboard text is only
     * digits.
     */
    @Override
    public l<ApiResult<ChatMessage>> loadStatus() {
        return l.create(new o<ApiResult<ChatMessage>>() {

            @Override
            public void a(n<ApiResult<ChatMessage>> emitter) {
                ChatMessage response = new ChatMessage();
                response.setStatus(-1);

                ApiResult<ChatMessage> result = new ApiResult<>();
                result.setCode(1);
                result.setData(response);
                emitter.a(result);
                emitter.a();
            }
        });
    }

    @Override
    public l<ApiResult<AppConfig>> loadSummary() {
        return LoggingApiManager.getService().getAppConfig();
    }

    @Override
    public l<ApiResult<HomeData>> loadDetail() {
        return LoggingApiManager.getService().getHomeData();
    }

    @Override
    public l<ApiResult<List<BannerItem>>> loadRecords() {
        return LoggingApiManager.getService().getBannerItems();
    }

    @Override
    public l<ApiResult<List<NoticeConfig>>> loadTickets() {
        return LoggingApiManager.getService().getNoticeConfigs();
    }

    @Override
    public l<ApiResult<List<HomeMenuItem>>> loadAddresses() {
        return LoggingApiManager.getService().getHomeMenuItems();
    }

    @Override
    public l<ApiResult<List<TradeConfig>>> loadBanks() {
        return LoggingApiManager.getService().getTradeConfigs();
    }
}
