/*
 * Drives the lottery screen. Each load method shows or hides the view's loading state around a
 * call to the lottery remote, then hands the view a list, a result or an error. loadLotteries runs
 * two queries in order: first the lotteries the user has entered, which it stores in attendedList,
 * then all lotteries, flagging each one whose id appears among the entered ones. Responses pass
 * through a response cache keyed by user id. Every subscription goes into one CompositeDisposable,
 * which release empties and shuts down, and each load method returns early while no view is
 * attached.
 */
package com.zenleno.app.lottery.presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.reflect.TypeToken;
import com.zenleno.app.bean.ActivityListResponse;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.exchange.contract.ExchangeContract;
import com.zenleno.app.mvp.lottery.remote.LotteryRemote;
import com.zenleno.app.rx.ErrorTransformer;

import java.util.ArrayList;
import java.util.List;

public class PointsGamblingPresenter extends BasePresenter<ExchangeContract.ExchangeView> {
    /**
     * Remote source for goods, lotteries and sign-up, set once in the constructor to a
     * LotteryRemote.
     */
    private ExchangeContract.ExchangeModel source;
    private CompositeDisposable disposables;
    /**
     * Attended entries shared between the steps of loadLotteries. A successful attended query
     * replaces them wholesale, and a failed one leaves them untouched, so marking then uses an
     * earlier call's entries, or none on the first call.
     */
    private List<ActivityListResponse.GiftItem> attendedList;

    public PointsGamblingPresenter() {
        source = new LotteryRemote();
        disposables = new CompositeDisposable();
        attendedList = new ArrayList<>();
    }

    /**
     * Cancels running requests so their callbacks no longer reach the view. After dispose, RxJava
     * disposes anything later added to the composite at once, so a load started after release has
     * its subscription disposed as soon as it is added.
     */
    public void release() {
        disposables.clear();
        disposables.dispose();
    }

    /**
     * Enters a lottery by passing id and got to redeemGoods. On success the view gets the id with
     * a success message, and on failure it gets the error; the loading state is hidden either way.
     */
    public void joinLottery(final int id, int got) {
        if (!isViewAttached())
            return;
        view.showLoading();
        Disposable disposable = source.redeemGoods(id, got)
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Lowers the locally held score by a fixed 10 points; the response value o
                        // is not read.
                        UserInfo.addScore(-10);
                        view.showExchangeResult(id, "参加成功");
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        handleError(e);
                    }

                    public void handleError(Throwable e) {
                        view.showError(e);
                        view.hideLoading();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Unlike the other load methods this does not call showLoading, yet it hides the loading state
     * when it finishes.
     */
    public void loadLotteries() {
        if (!isViewAttached())
            return;
        // Both keys embed the user id, so cached lists are kept apart per user; queryAttendedKey
        // holds the attended list and queryKey the full lottery list.
        final String queryKey = "LotteryPresenter.query." + UserInfo.getUserIdString();
        final String queryAttendedKey = "LotteryPresenter.query_attend." + UserInfo.getUserIdString();
        // The cached response is unwrapped twice: MapFunc turns it into an ApiResult, and
        // baseTransformer turns that into its data list, the type the following concatMap accepts.
        Disposable disposable = source.queryGoods()
                .subscribeOn(Schedulers.io())
                .compose(DataCache.getCache().transformObservable(queryAttendedKey,
                        new TypeToken<ApiResult<List<ActivityListResponse.GiftItem>>>() {
                        }.getType(),
                        com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.LOTTERY_CACHE_TIME)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .concatMap(new Function<List<ActivityListResponse.GiftItem>, ObservableSource<ApiResult<List<ActivityListResponse.ActivityItem>>>>() {
                    @Override
                    public ObservableSource<ApiResult<List<ActivityListResponse.ActivityItem>>> apply(List<ActivityListResponse.GiftItem> giftItems) {
                        // Clearing before addAll keeps a previous load's entries out of this one.
                        attendedList.clear();
                        attendedList.addAll(giftItems);
                        // The full lottery query starts only after the attended entries are
                        // stored, so the marking step below sees this call's entries.
                        return source.queryRecords()
                                .compose(DataCache.getCache().transformObservable(queryKey,
                                        new TypeToken<ApiResult<List<ActivityListResponse.ActivityItem>>>() {
                                        }.getType(),
                                        com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.LOTTERY_CACHE_TIME)))
                                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>());
                    }
                })
                // Still load the lottery list when the attended list cannot be loaded
                .onErrorResumeNext(new Function<Throwable, ObservableSource<ApiResult<List<ActivityListResponse.ActivityItem>>>>() {
                    @Override
                    public ObservableSource<ApiResult<List<ActivityListResponse.ActivityItem>>> apply(Throwable throwable) {
                        // Any error from above lands here, including one from the records query
                        // inside the first concatMap; in every case the records query is issued
                        // again under the same key, and attendedList keeps its prior contents.
                        return source.queryRecords()
                                .compose(DataCache.getCache().transformObservable(queryKey,
                                        new TypeToken<ApiResult<List<ActivityListResponse.ActivityItem>>>() {
                                        }.getType(),
                                        com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.LOTTERY_CACHE_TIME)))
                                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>());
                    }
                })
                .concatMap(new Function<ApiResult<List<ActivityListResponse.ActivityItem>>, ObservableSource<ApiResult<List<ActivityListResponse.ActivityItem>>>>() {
                    @Override
                    public ObservableSource<ApiResult<List<ActivityListResponse.ActivityItem>>> apply(final ApiResult<List<ActivityListResponse.ActivityItem>> result) {
                        // Mark the lotteries the user has already attended
                        for (ActivityListResponse.ActivityItem activityItem : result.getData()) {
                            // Every lottery is compared with every attended entry by id. For
                            // example, with attended gift ids 3 and 7 and lotteries 3 and 5,
                            // lottery 3 gets extra count 1 and lottery 5 is unchanged.
                            for (int i = 0; i < attendedList.size(); i++) {
                                ActivityListResponse.GiftItem giftItem = attendedList.get(i);
                                if (activityItem.getId() == giftItem.getGiftId()) {
                                    activityItem.setExtraCount(1);
                                }
                            }
                        }
                        // Emits the marked result once and completes, so the rest of the chain
                        // sees one value per records response.
                        return Observable.create(new ObservableOnSubscribe<ApiResult<List<ActivityListResponse.ActivityItem>>>() {
                            @Override
                            public void subscribe(ObservableEmitter<ApiResult<List<ActivityListResponse.ActivityItem>>> emitter) {
                                emitter.onNext(result);
                                emitter.onComplete();
                            }
                        });
                    }
                })
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                // the lists were read on the io scheduler; the view is filled on the main thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // The value is cast to the lottery list, relying on the preceding
                        // baseTransformer to have taken it out of the ApiResult.
                        showLotteries((List<ActivityListResponse.ActivityItem>) o);
                    }

                    public void showLotteries(List<ActivityListResponse.ActivityItem> activityItems) {
                        view.showExchangeRecords(activityItems);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        handleError(e);
                    }

                    public void handleError(Throwable e) {
                        view.showError(e);
                        view.hideLoading();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Caches the gift list per user and type; for user id "42" and type 2 the key is
     * "LotteryPresenter.query_history.42.2". The view gets the list or the error, and the loading
     * state is hidden either way.
     */
    public void loadHistory(final int type) {
        if (!isViewAttached())
            return;
        view.showLoading();
        Disposable disposable = source.queryGoodsByType(type)
                .compose(DataCache.getCache().transformObservable(
                        "LotteryPresenter.query_history." + UserInfo.getUserIdString() + "." + type,
                        new TypeToken<ApiResult<List<ActivityListResponse.GiftItem>>>() {
                        }.getType(),
                        com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.HISTORY_CACHE_TIME)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<List<ActivityListResponse.GiftItem>>() {
                    @Override
                    public void accept(List<ActivityListResponse.GiftItem> giftItems) {
                        showGoods(giftItems);
                    }

                    public void showGoods(List<ActivityListResponse.GiftItem> giftItems) {
                        view.showGoodsList(giftItems);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        handleError(e);
                    }

                    public void handleError(Throwable e) {
                        view.showError(e);
                        view.hideLoading();
                    }
                });
        disposables.add(disposable);
    }
}
