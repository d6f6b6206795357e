/*
 * Loads a list of notices for the current user through a cache-backed RxJava chain and shows it on
 * the ranking screen. loadServices builds a per-user cache key, shows loading and subscribes;
 * onSuccess and onError each end by hiding loading, and onError also evicts the cached entry.
 */
package com.zenleno.app.user.presenter;

import com.zenleno.app.constant.TimeConstants;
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

public class UserServicePresenter extends BasePresenter<RankingContract.RankingView> {

    private RankingContract.RankingModel model = new CategoryRemoteSource2();
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Does nothing when isViewAttached reports false; otherwise shows loading before the request
     * starts.
     */
    public void loadServices() {
        if (!isViewAttached()) return;

        // One cache entry per user, for example user id "42" gives
        // "UserServicePresenter.query.42".
        final String cacheKey = "UserServicePresenter.query." + UserInfo.getUserIdString();
        view.showLoading();

        // The cache step wraps the model call with strategy firstCacheTimeout bounded by
        // TimeConstants.TWO_DAYS; MapFunc unwraps CacheResult, and the later transformers leave
        // the bare list that onSuccess receives.
        io.reactivex.disposables.Disposable disposable = model.loadRanking()
                .compose(DataCache.getCache().transformObservable(cacheKey, new com.google.gson.reflect.TypeToken<ApiResult<List<NoticeResponse.Notice>>>() {
                }.getType(),com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TWO_DAYS)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(this::onSuccess, e -> onError(cacheKey, e));
        disposables.add(disposable);
    }

    private void onError(String cacheKey, Throwable e) {
        // Evicts the entry under this key so a later load cannot read it back from the cache.
        DataCache.getCache().remove(cacheKey);
        if (view != null) {
            view.showError(e);
            view.hideLoading();
        }
    }

    private void onSuccess(List<NoticeResponse.Notice> ranking) {
        if (!isViewAttached()) {
            return;
        }
        view.showRanking(ranking);
        view.hideLoading();
    }
}
