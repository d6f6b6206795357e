package com.zenleno.app.user.presenter;

import com.zenleno.app.constants.TimeConstants;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.NoticeResponse;
import com.zenleno.app.data.remote.CategoryRemoteSource2;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.rx.ErrorTransformer;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.view.RankingContract;

import java.util.List;

/**
 * Presenter that loads the ranking list through a per-user cache and hands it to the ranking view.
 */
public class UserServicePresenter extends BasePresenter<RankingContract.RankingView> {

    private RankingContract.RankingModel model = new CategoryRemoteSource2();
    private b.a.b.a_2 disposables = new b.a.b.a_2();

    /**
     * Does nothing when initListeners reports false; otherwise shows loading before the request
     * starts.
     */
    public void loadServices() {
        if (!initListeners()) return;

        // The key includes the user id, so one user's cached list is never served to another.
        final String cacheKey = "UserServicePresenter.query." + UserInfo.getUserIdString();
        view.showLoading();

        // Cached results are kept for TimeConstants.TWO_DAYS; the cache step comes before the
        // unwrapping and error steps.
        b.a.b.b_2 disposable = model.loadRanking()
                .compose(DataCache.getCache().cacheTransformer(cacheKey, new com.google.gson.b.a_2<ApiResult<List<NoticeResponse.Notice>>>() {
                }.b(),com.d.a.c.a_2.a(TimeConstants.TWO_DAYS)))
                .map(new com.d.a.a.a_2.a_3<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(this::onSuccess, e -> onError(cacheKey, e));
        // The subscription is kept in disposables.
        disposables.a(disposable);
    }

    /**
     * Removes the cached entry for this key before reporting, so the next load does not reuse it;
     * the view calls are skipped when the view is gone.
     */
    private void onError(String cacheKey, Throwable e) {
        DataCache.getCache().removeCache(cacheKey);
        if (view != null) {
            view.showError(e);
            view.hideLoading();
        }
    }

    private void onSuccess(List<NoticeResponse.Notice> ranking) {
        view.showRanking(ranking);
        view.hideLoading();
    }
}
