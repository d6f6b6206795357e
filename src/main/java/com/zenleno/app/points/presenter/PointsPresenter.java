/*
 * Drives the points-shop screen. It asks PointsModel for products or for an exchange, runs each
 * Observable through the shared transformers, and hands the results to the attached PointsView.
 * Listings go through DataCache under a key for each type. A successful exchange drops a cached
 * order query and lowers the local score. Every subscription joins one CompositeDisposable, which
 * release() disposes.
 */
package com.zenleno.app.points.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.google.gson.reflect.TypeToken;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.entity.Product;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.rx.ErrorTransformer;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.points.contract.PointsContract;
import com.zenleno.app.points.model.PointsModel;

import java.util.List;

public class PointsPresenter extends BasePresenter<PointsContract.PointsView> {
    private PointsContract.PointsApi model;

    /**
     * After release() this stays disposed, and RxJava disposes anything added to it from then on
     * at once.
     */
    private CompositeDisposable disposables;
    public PointsPresenter() {
        model = new PointsModel();
        disposables = new CompositeDisposable();
    }

    public void release() {
        disposables.dispose();
    }

    public void exchange(int id) {
        // Without an attached view nothing is requested, because both callbacks below call view
        // methods.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();

        Disposable d = model.exchangePoints(id)
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) {
                        // Drops the entry cached under the UserOrderPresenter query key for this
                        // user, so the next read of that key cannot be served from data held
                        // before this exchange.
                        DataCache.getCache().remove("UserOrderPresenter.query." + UserInfo.getUserIdString());
                        // Only a String payload changes the local score: it is parsed as a whole
                        // number and subtracted, so "150" lowers the score by 150. Any other
                        // payload leaves the score as it was.
                        if (response instanceof String) {
                            UserInfo.addScore(-Integer.parseInt((String)response));
                        }
                        view.showToast("兑换成功");
                        view.hideLoading();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object error) {
                        onError((Throwable) error);
                    }

                    public void onError(Throwable e) {
                        view.showError(e);
                        view.hideLoading();
                    }
                });
        disposables.add(d);
    }

    public void queryPoints(int type) {
        if (!isViewAttached()) return;

        // Results are cached under the prefix plus the type, so type 2 gives
        // "PointsExchangePresenter.query.2". RxCache's firstCacheTimeout strategy uses
        // POINTS_CACHE_TIME, and MapFunc then unwraps the CacheResult before the shared
        // transformers run.
        Disposable d = model.queryPoints(type)
                .compose(DataCache.getCache().transformObservable("PointsExchangePresenter.query." + type,
                        new TypeToken<ApiResult<List<Product>>>() {
                        }.getType(),
                        com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.POINTS_CACHE_TIME)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object list) {
                        // The cast requires the transformer chain to emit the product list itself,
                        // not the ApiResult wrapper.
                        onSuccess((List<Product>) list);
                    }

                    public void onSuccess(List<Product> list) {
                        view.showPoints(list);
                        view.hideLoading();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object error) {
                        onError((Throwable) error);
                    }

                    public void onError(Throwable e) {
                        view.showError(e);
                        view.hideLoading();
                    }
                });

        // 放到管理类中
        disposables.add(d);
    }
}
