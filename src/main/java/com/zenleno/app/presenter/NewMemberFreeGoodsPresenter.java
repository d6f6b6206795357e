/*
 * Loads the free-goods list for new members and a member status record for the view. Both requests
 * come from ItemRemoteDataSource. The list is cached in DataCache under a key built from the
 * request arguments and is removed from cache when it fails, while the status request is never
 * cached. Results go to view2, and every subscription is held in a CompositeDisposable that
 * release disposes.
 */
package com.zenleno.app.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.google.gson.reflect.TypeToken;
import com.zenleno.app.bean.GoodsInfo;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.UrlStatus;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.mvp.GoodsBasePresenter;
import com.zenleno.app.contract.ListContract;
import com.zenleno.app.mvp.main.model.ItemRemoteDataSource;
import com.zenleno.app.rx.ErrorTransformer;

public class NewMemberFreeGoodsPresenter extends GoodsBasePresenter<ListContract.ListView> {
    private ListContract.ListModel remoteSource = new ItemRemoteDataSource();
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Nothing else here disposes the container. After this call, RxJava disposes any new
     * subscription added to it immediately.
     */
    public void release() {
        disposables.dispose();
    }


    @Override
    public void convertVipItem(final int source, final int page, String keyword, boolean isTao) {
    }

    @Override
    public void getVipItemDetail(int infoType, String musicId) {

    }

    /**
     * Unlike loadMemberInfo, this does not show loading, but both outcomes hide it. It uses
     * firstCacheTimeout with CACHE_TIMEOUT, not the Sync variant that the home queries use.
     */
    public void loadFreeGoods(final int pageNo, final int pageSize, long fenrun) {
        if (!isViewAttached()) {
            return;
        }
        NewMemberFreeGoodsPresenter self = this;
        // The three values are joined with no separators: page 1, size 20 and fenrun 0 give
        // "NewMemberFreeGoodsPresenter.queryFreeItems1200".
        final String cacheKey = "NewMemberFreeGoodsPresenter.queryFreeItems" + pageNo + pageSize + fenrun;
        Disposable disposable = remoteSource.loadList(pageNo, pageSize, fenrun)
                .compose(
                        DataCache.getCache().transformObservable(cacheKey, new TypeToken<PagedListResult<GoodsInfo>>() {
                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.CACHE_TIMEOUT))
                ).map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.pageTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<PagedListResult<GoodsInfo>>() {

                    @Override
                    public void accept(PagedListResult<GoodsInfo> response) {
                        // The requested page number is passed along with the page value from the
                        // response, so the view receives both.
                        self.onPddSearchSuccess(pageNo, response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        self.onConvertDouyinError(cacheKey, t);
                    }
                });
        disposables.add(disposable);
    }

    private void onPddSearchSuccess(int page, PagedListResult<GoodsInfo> result) {
        view2.showList(result.getList(), page, result.getPage(), result.getTime());
        view2.hideLoading();
    }


    /**
     * Removing the entry means the next attempt is not answered from this cached response.
     */
    private void onConvertDouyinError(String cacheKey, Throwable t) {
        DataCache.getCache().remove(cacheKey);
        view2.showError(t);
        view2.hideLoading();
    }


    public void loadMemberInfo() {
        if (!isViewAttached()) {
            return;
        }
        view2.showLoading();
        NewMemberFreeGoodsPresenter self = this;
        // Fetches on every call with no cache. baseTransformer unwraps the ApiResult into the
        // UrlStatus that showItemDetail receives.
        Disposable disposable = remoteSource.loadHeader()
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<UrlStatus>() {

                    @Override
                    public void accept(UrlStatus status) {
                        self.showMemberInfo(status);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        self.showError(t);
                    }
                });
        disposables.add(disposable);
    }

    private void showMemberInfo(UrlStatus status) {
        view2.showItemDetail(status);
        view2.hideLoading();
    }

    /**
     * Loading is hidden before the error is shown, which is the reverse order of
     * onConvertDouyinError.
     */
    private void showError(Throwable t) {
        view2.hideLoading();
        view2.showError(t);
    }
}
