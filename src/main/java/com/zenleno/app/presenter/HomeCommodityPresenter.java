/*
 * Drives the home screen. It loads product pages for the view and, at start-up, fetches app
 * configuration and home content through a chain of dependent requests. Each request comes from
 * one HomeRemoteDataSource, goes through the shared DataCache under a string key, is unwrapped by
 * RxTransformers and ErrorTransformer, and ends in a callback on the view. prepareItems trims and
 * formats product pages before they are shown. A failed page query deletes its cache entry.
 * refreshAll deletes entries by rebuilding the same key strings, so the key formats must stay in
 * step.
 */
package com.zenleno.app.presenter;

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
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.HomeData;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.bean.TradeConfig;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.BannerItem;
import com.zenleno.app.entity.HomeMenuItem;
import com.zenleno.app.entity.NoticeConfig;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.contract.PagedContract;
import com.zenleno.app.mvp.main.model.HomeRemoteDataSource;
import com.zenleno.app.rx.ErrorTransformer;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class HomeCommodityPresenter extends BasePresenter<PagedContract.PagedView> {
    /**
     * One data source for each presenter, and every query below goes through it.
     */
    private PagedContract.PagedModel remoteSource = new HomeRemoteDataSource();
    /**
     * Holds every subscription this presenter starts. After release has disposed it, RxJava
     * disposes anything added later straight away, so a query issued after release is cancelled as
     * soon as it starts.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Nothing else in this class disposes the container, because it does not override detachView
     * the way PosterPresenter does.
     */
    public void release() {
        disposables.dispose();
    }

    /**
     * Finishes a page for display and changes it in place. A page whose hasMore is already true is
     * returned untouched, with no trimming or formatting. Otherwise the list is cut to an even
     * length unless debug is set. Each item then gets image variants and formatted price, sales
     * and commission text, and hasMore is set to true. Items are removed from the list that
     * getList returns, so that list must allow removal.
     */
    private PagedListResult<ProductListResponse.ProductItem> prepareItems(PagedListResult<ProductListResponse.ProductItem> response, boolean debug) {
        if (response.getHasMore()) {
            return response;
        }
        List<ProductListResponse.ProductItem> items = response.getList();
        if (!debug) {
            // keep an even number of items
            int size = items.size();
            // Drops the last item when the count is odd: 9 items become 8 and 1 becomes 0. An
            // empty list is left as it is.
            if (size % 2 != 0 && size >= 1) {
                items.remove(size - 1);
            }
        }

        for (int i = 0; i < items.size(); i++) {
            ProductListResponse.ProductItem item = items.get(i);
            // The URL is read once before it is overwritten, so both image variants are built from
            // the original address rather than one from the other.
            String iconImage = item.getItemPic();
            item.setItemPic(StringUtils.addPrimaryImageSuffix(iconImage));
            item.setItemPic600(StringUtils.addSecondaryImageSuffix(iconImage));
            item.setItemPriceF(StringUtils.stripTrailingZeros(item.getItemPrice()));
            item.setItemSaleF(NumberFormatUtils.formatCount(item.getItemSale()));
            item.setItemEndPriceF(StringUtils.stripTrailingZeros(item.getItemEndPrice()));
            item.setTkMoney(StringUtils.formatDecimal(item.getTkMaxMoney()));
        }
        // Once hasMore is true, a second pass over the same object stops at the first check, so
        // nothing is trimmed or suffixed twice.
        response.setHasMore(true);
        response.setList(items);
        return response;
    }

    /**
     * Loads a page into the view with showPage. It never calls showLoading, but both outcomes call
     * hideLoading. The cache key holds type and size but not agentId, so calls that differ only in
     * agentId share one cached entry.
     */
    public void queryRemote(int type, int size, long agentId) {
        if (!isViewAttached()) {
            return;
        }
        HomeCommodityPresenter self = this;
        // Type 3 with size 1 gives "HomeCommodityPresenter.queryRemote.3.1". refreshAll rebuilds
        // this format, so the two must change together.
        String cacheKey = "HomeCommodityPresenter.queryRemote." + type + "." + size;
        // The rxcache strategy looks up the entry under cacheKey, limited by
        // TimeConstants.CACHE_TIMEOUT. MapFunc then unwraps the CacheResult into the page itself,
        // before pageTransformer and prepareItems run.
        Disposable disposable = remoteSource.fetchFirstPage(type, size, agentId)
                .compose(
                        DataCache.getCache().transformObservable(cacheKey, new TypeToken<PagedListResult<ProductListResponse.ProductItem>>() {
                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.CACHE_TIMEOUT))
                ).map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.pageTransformer())
                .concatMap(new Function<PagedListResult<ProductListResponse.ProductItem>, ObservableSource<PagedListResult<ProductListResponse.ProductItem>>>() {
                    @Override
                    public ObservableSource<PagedListResult<ProductListResponse.ProductItem>> apply(PagedListResult<ProductListResponse.ProductItem> pagedListResult) {
                        // debug is false here, so lists of odd length are always trimmed.
                        return Observable.just(prepareItems(pagedListResult, false));
                    }
                })
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<PagedListResult<ProductListResponse.ProductItem>>() {
                    @Override
                    public void accept(PagedListResult<ProductListResponse.ProductItem> result) {
                        self.showRemoteResult(type, size, result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        self.onRemoteError(cacheKey, t);
                    }
                });
        disposables.add(disposable);
    }

    private void showRemoteResult(int type, int size, PagedListResult<ProductListResponse.ProductItem> result) {
        view.showPage(result.getList(), type, size, result.getTime());
        view.hideLoading();
    }

    /**
     * Removing the entry stops a failed query from being answered from cache on the next attempt.
     */
    private void onRemoteError(String cacheKey, Throwable t) {
        DataCache.getCache().remove(cacheKey);
        view.showError(t);
        view.hideLoading();
    }

    /**
     * Same pipeline as queryRemote, but it uses fetchNextPage and its own key prefix. It shows
     * loading first and adds the result with appendPage instead of replacing the list.
     */
    public void queryHot2Hours(int type, int size, long agentId) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        HomeCommodityPresenter self = this;
        // Type 13 with size 1 gives "HomeCommodityPresenter.queryHot2Hours.13.1", which is the key
        // refreshAll removes when its argument is 0.
        final String cacheKey = "HomeCommodityPresenter.queryHot2Hours." + type + "." + size;
        Disposable disposable = remoteSource.fetchNextPage(type, size, agentId)
                .compose(
                        DataCache.getCache().transformObservable(cacheKey, new TypeToken<PagedListResult<ProductListResponse.ProductItem>>() {
                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.CACHE_TIMEOUT))
                ).map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.pageTransformer())
                .concatMap(new Function<PagedListResult<ProductListResponse.ProductItem>, ObservableSource<PagedListResult<ProductListResponse.ProductItem>>>() {

                    @Override
                    public ObservableSource<PagedListResult<ProductListResponse.ProductItem>> apply(PagedListResult<ProductListResponse.ProductItem> pagedListResult) {
                        return Observable.just(prepareItems(pagedListResult, false));
                    }
                })
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<PagedListResult<ProductListResponse.ProductItem>>() {
                    @Override
                    public void accept(PagedListResult<ProductListResponse.ProductItem> result) {
                        self.showHot2HoursResult(type, size, result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        self.onHot2HoursError(cacheKey, t);
                    }
                });
        disposables.add(disposable);
    }

    private void showHot2HoursResult(int type, int size, PagedListResult<ProductListResponse.ProductItem> result) {
        view.appendPage(result.getList(), type, size, result.getTime());
        view.hideLoading();
    }

    private void onHot2HoursError(String cacheKey, Throwable t) {
        DataCache.getCache().remove(cacheKey);
        view.showError(t);
        view.hideLoading();
    }

    /**
     * Clears cached first pages and then asks the view to refresh. The argument is used as the
     * type in the key, not as an error. For example, 5 removes only
     * "HomeCommodityPresenter.queryRemote.5.1", while 0 also removes the hot-list entry for type
     * 13 and a queryHighRates entry for type 14. Only keys with size 1 are removed, so entries
     * cached under other sizes remain.
     */
    public void refreshAll(final int errorCode) {
        if (!isViewAttached()) {
            return;
        }
        // The removals run on an IO thread and view.refresh runs on the main thread afterwards, so
        // the view is told to reload only after the entries are gone.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                DataCache.getCache().remove("HomeCommodityPresenter.queryRemote." + errorCode + ".1");
                if (errorCode == 0) {
                    DataCache.getCache().remove("HomeCommodityPresenter.queryHot2Hours.13.1");
                    DataCache.getCache().remove("HomeCommodityPresenter.queryHighRates.14.1");
                }
                emitter.onNext(1);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleResult((Integer) o);
                    }

                    public void handleResult(Integer integer) {
                        view.refresh();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        view.showError(throwable);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Runs five requests strictly one after another: app config, banners, notices, trading types
     * and home menu items. Each step saves the previous result through that type's static save
     * method before asking for the next, so a failure stops every later request while earlier
     * saves stay. Unlike the page queries, errors here leave the cache entries in place.
     */
    @Deprecated
    public void loadInitData() {
        if (!isViewAttached()) {
            return;
        }
        HomeCommodityPresenter self = this;
        // Each step uses firstCacheTimeout under a fixed "InitPersenter." key. The app-config key
        // is shared with loadAppHomeData, so either method can answer the other's first step from
        // cache.
        Disposable disposable = remoteSource.loadSummary()
                .compose(
                        DataCache.getCache().transformObservable("InitPersenter.getAppConfig", new TypeToken<ApiResult<AppConfig>>() {
                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.CACHE_TIMEOUT))
                ).map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .concatMap(new Function<AppConfig, ObservableSource<ApiResult<List<BannerItem>>>>() {

                    @Override
                    public ObservableSource<ApiResult<List<BannerItem>>> apply(AppConfig appConfig) {
                        // AppConfig arrives already unwrapped by baseTransformer and is saved
                        // before the banner request. Each resultTransformer(0) below turns the
                        // list step's ApiResult into the list that the next function receives.
                        AppConfig.saveConfig(appConfig);
                        return remoteSource.loadRecords()
                                .compose(
                                        DataCache.getCache().transformObservable("InitPersenter.getHomeBanner", new TypeToken<ApiResult<List<BannerItem>>>() {
                                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.CACHE_TIMEOUT))
                                ).map(new com.zchu.rxcache.data.CacheResult.MapFunc<>());
                    }
                })
                .compose(RxTransformers.resultTransformer(0))
                .observeOn(Schedulers.io())
                .concatMap(new Function<List<BannerItem>, ObservableSource<ApiResult<List<NoticeConfig>>>>() {

                    @Override
                    public ObservableSource<ApiResult<List<NoticeConfig>>> apply(List<BannerItem> banners) {
                        BannerItem.saveBanners(banners);
                        return remoteSource.loadTickets()
                                .compose(
                                        DataCache.getCache().transformObservable("InitPersenter.getNoticeData", new TypeToken<ApiResult<List<NoticeConfig>>>() {
                                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.CACHE_TIMEOUT))
                                ).map(new com.zchu.rxcache.data.CacheResult.MapFunc<>());
                    }
                })
                .compose(RxTransformers.resultTransformer(0))
                .observeOn(Schedulers.io())
                .concatMap(new Function<List<NoticeConfig>, ObservableSource<ApiResult<List<TradeConfig>>>>() {
                    @Override
                    public ObservableSource<ApiResult<List<TradeConfig>>> apply(List<NoticeConfig> notices) {
                        NoticeConfig.saveNotices(notices);
                        return remoteSource.loadBanks()
                                .compose(
                                        DataCache.getCache().transformObservable("InitPersenter.getTradingNotice", new TypeToken<ApiResult<List<TradeConfig>>>() {
                                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.CACHE_TIMEOUT))
                                ).map(new com.zchu.rxcache.data.CacheResult.MapFunc<>());
                    }
                })
                .compose(RxTransformers.resultTransformer(0))
                .observeOn(Schedulers.io())
                .concatMap(new Function<List<TradeConfig>, ObservableSource<ApiResult<List<HomeMenuItem>>>>() {

                    @Override
                    public ObservableSource<ApiResult<List<HomeMenuItem>>> apply(List<TradeConfig> banks) {
                        TradeConfig.saveConfigs(banks);
                        return remoteSource.loadAddresses()
                                .compose(
                                        DataCache.getCache().transformObservable("InitPersenter.getHomeMenuData", new TypeToken<ApiResult<List<HomeMenuItem>>>() {
                                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.CACHE_TIMEOUT))
                                ).map(new com.zchu.rxcache.data.CacheResult.MapFunc<>());
                    }
                })
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<List<HomeMenuItem>>() {

                    @Override
                    public void accept(List<HomeMenuItem> products) {
                        self.processProducts(products);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        self.showInitError(t);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Saves the menu items before the view sees them, then passes them on with the value 5.
     */
    private void processProducts(List<HomeMenuItem> config) {
        HomeMenuItem.saveHomeMenus(config);
        view.showResult(config, 5);
    }


    private void showInitError(Throwable t) {
        view.showError(t);
    }

    /**
     * Two-step start-up load: app config first, then home data, each saved before it is used. Home
     * data uses its own HOME_DATA_CACHE_TIMEOUT instead of CACHE_TIMEOUT. Errors go to showError
     * and do not clear any cache entry.
     */
    public void loadAppHomeData() {
        if (!isViewAttached()) {
            return;
        }
        HomeCommodityPresenter self = this;
        Disposable disposable = remoteSource.loadSummary()
                .compose(
                        DataCache.getCache().transformObservable("InitPersenter.getAppConfig", new TypeToken<ApiResult<AppConfig>>() {
                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.CACHE_TIMEOUT))
                ).map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .concatMap(new Function<AppConfig, ObservableSource<ApiResult<HomeData>>>() {
                    @Override
                    public ObservableSource<ApiResult<HomeData>> apply(AppConfig config) {
                        AppConfig.saveConfig(config);
                        return remoteSource.loadDetail()
                                .compose(
                                        DataCache.getCache().transformObservable("InitPersenter.getAppHomeData", new TypeToken<ApiResult<HomeData>>() {
                                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.HOME_DATA_CACHE_TIMEOUT))
                                ).map(new com.zchu.rxcache.data.CacheResult.MapFunc<>());
                    }
                })
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<HomeData>() {

                    @Override
                    public void accept(HomeData data) {
                        self.showAppHome(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        self.showError(t);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Saves the home data before the view sees it. The view gets the same value 5 that
     * processProducts uses.
     */
    private void showAppHome(HomeData data) {
        HomeData.save(data);
        view.showResult(data, 5);
    }

    private void showError(Throwable t) {
        view.showError(t);
    }
}
