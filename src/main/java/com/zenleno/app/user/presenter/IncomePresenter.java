/*
 * Loads the user's income records for one account type, page size and timestamp through a
 * PageRemoteSource and passes them to the view. Results are cached for ten minutes under a key
 * built from the user id and all three arguments, then unwrapped by wrapperTransformer. disposeAll
 * ends every pending load at once.
 */
package com.zenleno.app.user.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenleno.app.bean.RecordPageBean;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.view.ScoreContract;
import com.zenleno.app.data.remote.PageRemoteSource;
import com.zenleno.app.rx.ErrorTransformer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class IncomePresenter extends BasePresenter<ScoreContract.ScoreView> {
    private ScoreContract.ScoreModel repository = new PageRemoteSource();
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * dispose() closes the set for good: every request already added is cancelled, and any
     * Disposable added by a later loadIncomeHistory call is disposed immediately, so its result
     * never arrives.
     */
    public void disposeAll() {
        disposables.dispose();
    }

    /**
     * pageSize is sent to the server and also handed back to showScores, because only data and
     * time are read from the response.
     */
    public void loadIncomeHistory(final int accountType, final int pageSize, final long timestamp) {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading();

        // For example, user 42 with account type 1, page size 20 and timestamp 0 gives
        // "UserPresenter.queryUserIncomeHistory.42.1.20.0"; a change in any of the four values
        // uses a separate cache entry.
        Disposable disposable = repository.loadScore(accountType, pageSize, timestamp)
                .compose(DataCache.getCache()
                        .transformObservable("UserPresenter.queryUserIncomeHistory."
                                        + UserInfo.getUserIdString() + "." + accountType + "." + pageSize + "." + timestamp,
                                new TypeToken<RecordPageBean>() {}.getType(),
                                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TEN_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.<RecordPageBean>wrapperTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<RecordPageBean>() {
                    @Override
                    public void accept(RecordPageBean response) throws Exception {
                        onSuccess(response);
                    }

                    private void onSuccess(RecordPageBean response) {
                        view.showScores(response.getData(), pageSize, response.getTime());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    private void onError(Throwable e) {
                        view.showError(e);
                        view.hideLoading();
                    }
                });
        disposables.add(disposable);
    }
}
