/*
 * Declares the data and view contracts for a page. PageSource lists parameterless loaders, each
 * returning an Observable of an ApiResult, and PageApi adds calls that take an id or a
 * CommandInfo. HomeView delivers every result through one untyped callback.
 */
package com.zenleno.app.mvp.contract;

import io.reactivex.Observable;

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
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public class PageContract {
    public interface PageSource {
        Observable<ApiResult<AppConfig>> loadSummary();

        Observable<ApiResult<HomeData>> loadDetail();

        Observable<ApiResult<List<BannerItem>>> loadRecords();

        Observable<ApiResult<List<NoticeConfig>>> loadTickets();

        Observable<ApiResult<List<HomeMenuItem>>> loadAddresses();

        Observable<ApiResult<List<TradeConfig>>> loadBanks();
    }

    /**
     * Implementers must also supply every PageSource loader.
     */
    public interface PageApi extends PageSource {
        Observable<ApiResult<UserLevel>> loadItem(int id);

        Observable<ApiResult<ChatMessage>> submit(CommandInfo info);

        Observable<ApiResult<ChatMessage>> update(CommandInfo info);

        Observable<ApiResult<UserInfo>> loadConfig();

        Observable<ApiResult<ChatMessage>> loadStatus();
    }

    public interface HomeView extends BaseView {
        /**
         * Results of any type arrive as Object, so the receiver must check or cast them itself.
         */
        void onSuccess(Object data);

        @Override
        void showError(Throwable error);
    }
}
