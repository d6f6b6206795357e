/*
 * Loads one page of WalletRecord history for the current user through a cache bounded by five
 * minutes and passes it to the withdraw history screen. loadHistory subscribes; showHistory and
 * showError deliver only while a view is attached, and both then hide loading.
 */
package com.zenleno.app.user.presenter;

import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.data.remote.UserRecordRemoteSource;
import com.zenleno.app.entity.WalletRecord;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.rx.ErrorTransformer;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.view.WithdrawHistoryContract;

import java.util.List;

public class WithdrawHistoryPresenter extends BasePresenter<WithdrawHistoryContract.WithdrawHistoryView> {

    private WithdrawHistoryContract.WithdrawHistoryModel model = new UserRecordRemoteSource();
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Does nothing when isViewAttached reports false; unlike other loads it does not call
     * showLoading.
     */
    public void loadHistory(final int page, final long timestamp) {
        if (!isViewAttached()) return;

        // Key combines user id, page and timestamp so each pair is cached apart; for example user
        // "42", page 2, timestamp 0 gives "UserWithdrawHistoryPresenter.query.42.2.0".
        final String cacheKey = "UserWithdrawHistoryPresenter.query." +
                UserInfo.getUserIdString() + "." + page + "." + timestamp;

        // page is passed as the model's type argument; the cache, unwrap and error transformers
        // then reduce the stream to a List<WalletRecord>.
        io.reactivex.disposables.Disposable disposable = model.loadHistory(page, timestamp)
                .compose(DataCache.getCache().transformObservable(cacheKey,
                        new com.google.gson.reflect.TypeToken<ApiResult<List<WalletRecord>>>() {
                        }.getType(),
                        com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.FIVE_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(list -> {
                    showHistory(page, list);
                }, e -> {
                    showError(e);
                });
        disposables.add(disposable);
    }

    private void showHistory(int page, List<WalletRecord> list) {
        if (!isViewAttached()) return;
        // Puts page into the view's type slot and always 0 as the timestamp, so the timestamp
        // given to loadHistory never reaches the view.
        view.showHistory(list, page, 0);
        view.hideLoading();
    }

    private void showError(Throwable e) {
        if (!isViewAttached()) return;
        view.showError(e);
        view.hideLoading();
    }

}
