/*
 * Loads one page of the user's points log through a FootprintRemoteSource and shows it with its
 * page number. Responses are cached per user and page for five minutes. showPoints and showError
 * finish the two paths; when the view has already detached, they clear the shared subscription set
 * instead of touching the view.
 */
package com.zenleno.app.user.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.entity.config.PointsLog;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.view.RecordContract;
import com.zenleno.app.data.remote.FootprintRemoteSource;
import com.zenleno.app.rx.ErrorTransformer;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PointsHistoryPresenter extends BasePresenter<RecordContract.RecordView> {
    private RecordContract.RecordModel repository = new FootprintRemoteSource();
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * page is final because the success consumer passes it to showPoints. With hasLoading false
     * the spinner is skipped, but hideLoading still runs.
     */
    public void loadPointsHistory(final int page, boolean hasLoading) {
        if (!isViewAttached()) {
            return;
        }

        if (hasLoading) {
            view.showLoading();
        }

        // For user 42 and page 3 the key is "UserPointsHistoryPresenter.startQuery.42.3", so each
        // page is cached on its own.
        Disposable disposable = repository.loadRecords(page)
                .compose(DataCache.getCache()
                        .transformObservable("UserPointsHistoryPresenter.startQuery." + UserInfo.getUserIdString() + "." + page,
                                new TypeToken<ApiResult<List<PointsLog>>>() {}.getType(),
                                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.FIVE_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<List<PointsLog>>() {
                    @Override
                    public void accept(List<PointsLog> response) throws Exception {
                        showPoints(page, response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(throwable);
                    }
                });
        disposables.add(disposable);
    }

    private void showPoints(int page, List<PointsLog> response) {
        if (!isViewAttached()) {
            // clear() disposes every load still in the set, not only this one, but leaves the set
            // open so that later loads can still be added.
            disposables.clear();
            return;
        }
        view.showRecords(response, page);
        view.hideLoading();
    }

    /**
     * Detach handling is the same as in showPoints, so a late error also cancels the other pending
     * loads.
     */
    private void showError(Throwable e) {
        if (!isViewAttached()) {
            disposables.clear();
            return;
        }
        view.showError(e);
        view.hideLoading();
    }
}
