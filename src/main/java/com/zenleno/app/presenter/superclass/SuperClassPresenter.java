/*
 * Loads category groups through a cache-first pipeline and passes the same list to the view twice,
 * once as the main list and once as the header. loadData builds the chain on
 * SuperClassApiImpl.fetchList, and release disposes every subscription it started.
 */
package com.zenleno.app.presenter.superclass;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.google.gson.reflect.TypeToken;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.category.CategoryFilter;
import com.zenleno.app.contract.superclass.SuperClassContract;
import com.zenleno.app.entity.CategoryListResponse;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.model.superclass.SuperClassApiImpl;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.rx.ErrorTransformer;

import java.util.List;

public class SuperClassPresenter extends BasePresenter<SuperClassContract.View2> {
    private int page;
    private SuperClassContract.Api api=new SuperClassApiImpl();
    private CompositeDisposable disposables=new CompositeDisposable();
    /**
     * After release the composite stays disposed, so a later loadData is cancelled as soon as its
     * subscription is added.
     */
    public void release(){
        disposables.dispose();
    }
    public void loadData() {
        page=0;
        if (!isViewAttached()) return;
        // The cache key is fixed, so every call shares one entry, and a cached copy is used first
        // within one week. MapFunc unwraps the CacheResult, and the transformers after it turn the
        // ApiResult into the bare group list the consumer takes.
        Disposable disposable = api.fetchList()
                .compose(DataCache.getCache().transformObservable("SuperClassPresenter.getLeft", new TypeToken<ApiResult<List<CategoryListResponse.CategoryGroup>>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.ONE_WEEK)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<List<CategoryListResponse.CategoryGroup>>>())
                .compose(RxTransformers.baseTransformer())
                .compose(CategoryFilter.categoryTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<List<CategoryListResponse.CategoryGroup>>() {
                    @Override
                    public void accept(List<CategoryListResponse.CategoryGroup> rmrq) {
                        onSuccess(rmrq);
                    }

                    public void onSuccess(List<CategoryListResponse.CategoryGroup> rmrq) {
                        view.showList(rmrq);
                        view.showHeaderList(rmrq);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable e) {
                        // Only the error message reaches the view, not the Throwable.
                        view.showMessage(e.getMessage());
                    }
                });
        disposables.add(disposable);
    }
}
