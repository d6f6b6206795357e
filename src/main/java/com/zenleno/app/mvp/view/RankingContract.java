/*
 * Pairs a screen showing a list of NoticeResponse.Notice entries with a model whose single
 * parameterless call emits them inside an ApiResult, plus error and loading hooks.
 */
package com.zenleno.app.mvp.view;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.NoticeResponse;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public class RankingContract {

    public interface RankingView extends BaseView {

        void showRanking(List<NoticeResponse.Notice> list);

        @Override
        void showError(Throwable throwable);

        @Override
        void showLoading();

        @Override
        void hideLoading();

    }

    public interface RankingModel {

        io.reactivex.Observable<ApiResult<List<NoticeResponse.Notice>>> loadRanking();

    }

}
