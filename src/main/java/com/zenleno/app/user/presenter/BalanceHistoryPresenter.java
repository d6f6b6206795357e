/*
 * Loads one page of the user's balance history from an OrderRemoteSource and hands the records,
 * page and server time to the view. The response is cached per user, page and timestamp for five
 * minutes, then passed through itemTransformer and ErrorTransformer. The two private methods
 * finish the success and error paths, and both check that the view is still attached.
 */
package com.zenleno.app.user.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenleno.app.bean.PagedResponse2;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.view.BalanceContract;
import com.zenleno.app.data.remote.OrderRemoteSource;
import com.zenleno.app.rx.ErrorTransformer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BalanceHistoryPresenter extends BasePresenter<BalanceContract.BalanceView> {
    private BalanceContract.BalanceModel repository = new OrderRemoteSource();
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * page and timestamp feed both the request and the cache key, so changing either one uses a
     * separate cache entry.
     */
    public void loadHistory(int page, long timestamp, boolean hasLoading) {
        if (!isViewAttached()) {
            return;
        }
        if (hasLoading) {
            view.showLoading();
        }

        // For example, user 42 with page 2 and timestamp 0 gives the key
        // "UserBalanceHistoryPresenter.query.42.2.0".
        Disposable disposable = repository.loadBalance(page, timestamp)
                .compose(DataCache.getCache()
                        .transformObservable("UserBalanceHistoryPresenter.query." + UserInfo.getUserIdString()
                                        + "." + page + "." + timestamp,
                                new TypeToken<PagedResponse2>() {}.getType(),
                                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.FIVE_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.itemTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<PagedResponse2>() {
                    @Override
                    public void accept(PagedResponse2 pagedResponse2) throws Exception {
                        showHistory(pagedResponse2);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(throwable);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * getPage() and getTime() come from the response rather than the arguments, so the view sees
     * the page and time the response carries.
     */
    private void showHistory(PagedResponse2 response) {
        if (!isViewAttached()) {
            return;
        }
        view.showRecords(response.getData(), response.getPage(), response.getTime());
        view.hideLoading();
    }

    /**
     * The error path mirrors showHistory: nothing is shown once the view has detached, and the
     * Throwable goes to the view as it is.
     */
    private void showError(Throwable e) {
        if (!isViewAttached()) {
            return;
        }
        view.showError(e);
        view.hideLoading();
    }
}
