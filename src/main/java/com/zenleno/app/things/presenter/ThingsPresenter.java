/*
 * Loads categories and paged thing lists for a View2, and both go through the same pipeline. It
 * shows loading, reads through the cache, unwraps the ApiResult, then delivers the list or the
 * error to the view. Loading is hidden on both paths. Both lists arrive through showData, so the
 * view must tell them apart by content. Subscriptions collect in one CompositeDisposable, which
 * detach disposes.
 */
package com.zenleno.app.things.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.GroupList;
import com.zenleno.app.bean.OrderListBean;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.things.contract.ThingsContract;
import com.zenleno.app.things.model.ThingsModel;
import com.zenleno.app.rx.ErrorTransformer;

import java.lang.reflect.Type;
import java.util.List;

public class ThingsPresenter extends BasePresenter<ThingsContract.View2> {

    private ThingsContract.Model model = new ThingsModel();

    /**
     * Once detach disposes it, RxJava disposes any later additions immediately, so fetches after
     * detach are cancelled.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public void detach() {
        disposables.dispose();
    }

    /**
     * 获取分类数据
     */
    public void fetchCategories() {
        if (!isViewAttached()) {
            return;
        }
        // Paired with hideLoading in both the success and the error consumer, so the indicator
        // always clears.
        view.showLoading();
        // The TypeToken keeps the full generic type so the cache can deserialize stored entries
        // back into ApiResult<List<Group>>.
        Type listType = new com.google.gson.reflect.TypeToken<ApiResult<List<GroupList.Group>>>() {
        }.getType();
        // Cached for one day under one fixed key, so categories fetched within a day come from the
        // cache.
        Disposable disposable = model.loadCategories()
                .compose(DataCache.getCache().transformObservable("ThingsPresenter.getCategory", listType, com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.ONE_DAY)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.handleErrors())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object t) {
                        // baseTransformer has already unwrapped the ApiResult, so the value is the
                        // plain category list.
                        onCategories((List<GroupList.Group>) t);
                    }

                    public void onCategories(List<GroupList.Group> data) {
                        view.showData(data);
                        view.hideLoading();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object t) {
                        onError((Throwable) t);
                    }

                    public void onError(Throwable error) {
                        view.showError(error);
                        view.hideLoading();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 获取物品列表数据
     */
    public void fetchThings(int page, int size) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        Type listType = new com.google.gson.reflect.TypeToken<ApiResult<List<OrderListBean.OrderListItem>>>() {
        }.getType();
        // The key includes page and size: page 2 with size 20 is stored as
        // "ThingsPresenter.getThings.2.20", so each page and size pair is cached separately and
        // never overwrites another.
        Disposable disposable = model.loadThings(page, size)
                .compose(DataCache.getCache().transformObservable("ThingsPresenter.getThings." + page + "." + size, listType, com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.ONE_DAY)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.handleErrors())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object t) {
                        onItems((List<OrderListBean.OrderListItem>) t);
                    }

                    public void onItems(List<OrderListBean.OrderListItem> data) {
                        view.showData(data);
                        view.hideLoading();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object t) {
                        onError((Throwable) t);
                    }

                    public void onError(Throwable error) {
                        // The error is shown first, then loading is hidden, mirroring the success
                        // path.
                        view.showError(error);
                        view.hideLoading();
                    }
                });
        disposables.add(disposable);
    }

}
