/*
 * Loads paged product lists from several sources through one remote data source, sends each
 * request through a keyed cache and hands the result to the view. Each public query method follows
 * the same steps: return unless a view is attached, optionally show loading, build a cache key
 * from its arguments, chain the cache transform, unwrap the cache result, apply the page or extra
 * transformer and the error transformer, then subscribe a success and an error handler. The
 * keyword and shop queries also pass each page through processPage, which formats item fields in
 * place. Every subscription goes into one composite so that release() can cancel them all.
 */
package com.zenleno.app.presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import com.google.gson.reflect.TypeToken;
import com.zenleno.app.bean.DouYinDetailBean;
import com.zenleno.app.bean.GoodsDetailBean;
import com.zenleno.app.bean.PagedResponse;
import com.zenleno.app.bean.ProductDetail2;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.DouYinGoodsBean;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.mvp.GoodsBasePresenter;
import com.zenleno.app.contract.DetailContract;
import com.zenleno.app.mvp.main.model.MarketRemoteDataSource;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.rx.ErrorTransformer;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class NiceCommodityPresenter extends GoodsBasePresenter<DetailContract.DetailView> {

    /**
     * Every query method in this presenter calls this single data source, which is created
     * together with the presenter.
     */
    private DetailContract.DetailModel service = new MarketRemoteDataSource();
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Disposes every subscription collected so far; in RxJava a disposed CompositeDisposable also
     * disposes anything added later at once, so queries made after release deliver nothing to the
     * view.
     */
    public void release() {
        disposables.dispose();
    }

    /**
     * Formats one page of items in place and marks it successful. A page already marked successful
     * comes back untouched, so a second pass over the same object does not format it again. With
     * allowOdd false, a list of odd length loses its last item: 21 items become 20, 1 becomes 0,
     * and 20 stays 20. With allowOdd true, all 21 stay.
     */
    private PagedResponse processPage(PagedResponse paging, boolean allowOdd) {
        // 判断是否成功
        if (paging.isSuccess()) {
            return paging;
        }

        // getData() has to return a non-null, mutable list, because items are removed from it and
        // edited in place.
        List<ProductListResponse.ProductItem> products = paging.getData();
        int size = products.size();
        // 去掉末尾多出的一条，保持偶数条
        if (!allowOdd && size % 2 != 0 && size >= 1) {
            products.remove(size - 1);
        }

        for (int i = 0; i < products.size(); i++) {
            ProductListResponse.ProductItem item = products.get(i);
            // The raw picture address is read once, before itemPic is overwritten, so both
            // suffixed variants are built from the original value and not from an already suffixed
            // one.
            String img = item.getItemPic();
            item.setCouponMoney(StringUtils.stripTrailingZeros(item.getCouponMoney()));
            item.setItemPic(StringUtils.addPrimaryImageSuffix(img));
            item.setItemPic600(StringUtils.addSecondaryImageSuffix(img));
            // Price, sale count and end price get display copies in the ...F fields, and the raw
            // values stay as they were; tkMoney is rebuilt from tkMaxMoney, not from its own
            // value.
            item.setItemPriceF(NumberFormatUtils.stripZeros(item.getItemPrice()));
            item.setItemSaleF(NumberFormatUtils.formatCount(item.getItemSale()));
            item.setItemEndPriceF(NumberFormatUtils.stripZeros(item.getItemEndPrice()));
            item.setTkMoney(StringUtils.formatDecimal(item.getTkMaxMoney()));
        }
        paging.setSuccess(true);
        // The same list goes back into the page, now trimmed and formatted.
        paging.setData(products);
        return paging;
    }

    //抖音
    public void queryDouyin(int pageNo, int perpage, long maxId, boolean isShowDialog) {
        // Returns before showing any loading indicator or starting a request when no view is
        // attached, so no subscription is created.
        if (!isViewAttached()) return;
        if (isShowDialog) {
            view2.showLoading();
        }
        // The key holds every request argument. For example, page 2 with 20 per page and maxId 0
        // gives NiceCommodityPresenter.query_douyin.2.20.0, so different arguments never share a
        // cached page.
        String key = "NiceCommodityPresenter.query_douyin." + pageNo + "." + perpage + "." + maxId;
        // The rxcache strategy firstCacheTimeoutSync, limited by DOUYIN_CACHE_TIME, chooses
        // between the copy stored under key and the network. MapFunc then unwraps the cache result
        // to its data before pageTransformer and errorTransformer run.
        Disposable disposable = service.fetchRelated(pageNo, perpage, maxId).compose(DataCache.getCache().transformObservable(key,
                new TypeToken<PagedListResult<DouYinGoodsBean>>() {
                }.getType(),
                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.DOUYIN_CACHE_TIME)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.pageTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(detailResponse -> onDouyinSuccess(pageNo, perpage, detailResponse),
                        throwable -> onConvertErrorSimple(key, throwable));
        // Registered so that release() can cancel it together with every other query.
        disposables.add(disposable);
    }

    /**
     * Passes the original page number and size back with the list and the response time. The null
     * check skips the view when view2 is null by the time the result arrives.
     */
    private void onDouyinSuccess(int pageNo, int perpage, PagedListResult<DouYinGoodsBean> detailResponse) {
        if (view2 != null) {
            view2.showList(detailResponse.getList(), pageNo, perpage, detailResponse.getTime());
            view2.hideLoading();
        }
    }

    /**
     * Removes the cached entry for the failed key, so the next call with the same arguments does
     * not get that entry. Then it reports the error and hides the loading indicator.
     */
    private void onConvertErrorSimple(String key, Throwable error) {
        DataCache.getCache().remove(key);
        if (view2 != null) {
            view2.showError(error);
            view2.hideLoading();
        }
    }

    //抖音直播间
    public void queryDouyinRoom(int pageNo, int perpage, long maxId, boolean isShowDialog) {
        // Follows the same steps as queryDouyin, but calls fetchReviews, parses the result as
        // DouYinDetailBean and caches it for HOT_CACHE_TIME.
        if (!isViewAttached()) return;
        if (isShowDialog) {
            view2.showLoading();
        }
        // The query_douyin_room prefix keeps these pages apart from queryDouyin pages that have
        // the same page, size and maxId.
        String key = "NiceCommodityPresenter.query_douyin_room." + pageNo + "." + perpage + "." + maxId;
        Disposable disposable = service.fetchReviews(pageNo, perpage, maxId).compose(DataCache.getCache().transformObservable(key,
                new TypeToken<PagedListResult<DouYinDetailBean>>() {
                }.getType(),
                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.HOT_CACHE_TIME)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.pageTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(detailResponse -> onDouyinRoomSuccess(pageNo, perpage, detailResponse),
                        throwable -> onConvertErrorByKeys(key, throwable));
        disposables.add(disposable);
    }

    private void onDouyinRoomSuccess(int pageNo, int perpage, PagedListResult<DouYinDetailBean> detailResponse) {
        if (view2 != null) {
            view2.showList(detailResponse.getList(), pageNo, perpage, detailResponse.getTime());
            view2.hideLoading();
        }
    }

    private void onConvertErrorByKeys(String key, Throwable error) {
        DataCache.getCache().remove(key);
        if (view2 != null) {
            view2.showError(error);
            view2.hideLoading();
        }
    }

    //京东
    public void queryJd(int pageNo, int perpage, long maxId, boolean isShowDialog) {
        // Follows the same steps as queryDouyin, but calls fetchSummary, parses the result as
        // GoodsDetailBean and caches it for HOT_CACHE_TIME.
        if (!isViewAttached()) return;
        if (isShowDialog) {
            view2.showLoading();
        }
        String key = "NiceCommodityPresenter.query_jd." + pageNo + "." + perpage + "." + maxId;
        Disposable disposable = service.fetchSummary(pageNo, perpage, maxId).compose(DataCache.getCache().transformObservable(key,
                new TypeToken<PagedListResult<GoodsDetailBean>>() {
                }.getType(),
                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.HOT_CACHE_TIME)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.pageTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(detailResponse -> onJdSuccess(pageNo, perpage, detailResponse),
                        throwable -> onConvertVipError(key, throwable));
        disposables.add(disposable);
    }

    private void onJdSuccess(int pageNo, int pageSize, PagedListResult<GoodsDetailBean> detailResponse) {
        view2.showList(detailResponse.getList(), pageNo, pageSize, detailResponse.getTime());
        view2.hideLoading();
    }


    /**
     * Clears the JD cache key before it reports the error, so a retry with the same arguments does
     * not get that entry back.
     */
    private void onConvertVipError(String key, Throwable error) {
        DataCache.getCache().remove(key);
        if (view2 != null) {
            view2.showError(error);
            view2.hideLoading();
        }
    }

    /**
     * Keyword search whose pages are formatted and cut to an even count before they reach the
     * view.
     */
    public void queryByKeyword(String keyword, int pageNo, int perpage, long minId, boolean isShowDialog) {
        if (!isViewAttached()) return;
        if (isShowDialog) {
            view2.showLoading();
        }
        // minId is left out of this key, so calls that differ only in minId read and write the
        // same cache entry.
        String key = "NiceCommodityPresenter.query." + keyword + "." + pageNo + "." + perpage;
        Disposable disposable = service.fetchByKeyword(keyword, pageNo, perpage, minId).compose(DataCache.getCache().transformObservable(key,
                new TypeToken<PagedResponse>() {
                }.getType(),
                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.LIST_CACHE_TIME)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.extraTransformer())
                .concatMap(new Function<PagedResponse, ObservableSource<PagedResponse>>() {
                    @Override
                    public ObservableSource<PagedResponse> apply(PagedResponse paging) {
                        // 适配数据
                        return Observable.just(processPage(paging, false));
                    }
                })
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(paging -> onKeywordSuccess(keyword, perpage, paging),
                        throwable -> onConvertSuningError(key, throwable));
        disposables.add(disposable);

    }

    private void onKeywordSuccess(String keyword, int pageSize, PagedResponse paging) {
        // Hands the keyword back to the view along with the formatted items, the page size and the
        // response time.
        view2.showSearchResults(paging.getData(), keyword, pageSize, paging.getTime());
        view2.hideLoading();
    }


    /**
     * Like the other handlers that take a key, it removes the cache entry for the failed search
     * before it reports the error.
     */
    private void onConvertSuningError(String key, Throwable error) {
        DataCache.getCache().remove(key);
        if (view2 != null) {
            view2.showError(error);
            view2.hideLoading();
        }
    }

    //店铺商品，保留奇数条
    public void queryShop(String keyword, int pageNo, int perpage, long minId, boolean isShowDialog) {
        if (!isViewAttached()) return;
        if (isShowDialog) {
            view2.showLoading();
        }
        // The queryShop prefix keeps shop pages apart from queryByKeyword results, even though
        // both call fetchByKeyword with the same arguments.
        String key = "NiceCommodityPresenter.queryShop." + keyword + "." + pageNo + "." + perpage;
        Disposable disposable = service.fetchByKeyword(keyword, pageNo, perpage, minId).compose(DataCache.getCache().transformObservable(key,
                new TypeToken<PagedResponse>() {
                }.getType(),
                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.SHOP_CACHE_TIME)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.extraTransformer())
                .concatMap(new Function<PagedResponse, ObservableSource<PagedResponse>>() {
                    // allowOdd true keeps every item; for example, a 21-item shop page stays at 21
                    // and is still formatted.
                    @Override
                    public ObservableSource<PagedResponse> apply(PagedResponse paging) {
                        // 适配数据
                        return Observable.just(processPage(paging, true));
                    }
                }).compose(ErrorTransformer.errorTransformer())
                .subscribe(detailResponse -> processSearchResult(detailResponse),
                        throwable -> showError(throwable));
        disposables.add(disposable);

    }

    /**
     * Gives the view the response's total count in place of the page number and size.
     */
    private void processSearchResult(PagedResponse detailResponse) {
        view2.showItems(detailResponse.getData(), detailResponse.getCount(), detailResponse.getTime());
        view2.hideLoading();
    }

    /**
     * Unlike the keyed error handlers, this one leaves the queryShop cache entry in place.
     */
    private void showError(Throwable error) {
        if (view2 != null) {
            view2.showError(error);
            view2.hideLoading();
        }
    }

    public void queryPlatform(int resource,int pageNo, int perpage, long minId, boolean isShowDialog) {
        if (!isViewAttached()) return;
        if (isShowDialog) {
            view2.showLoading();
        }
        // The resource code goes into both the request and the key, so each source is cached
        // separately, and minId is part of the key too.
        String key = "NiceCommodityPresenter.query." + resource + "." + pageNo + "." + perpage + "." + minId;
        // Parsed as PagedListResult<ProductDetail2> and cached for PLATFORM_CACHE_TIME, with no
        // processPage step.
        Disposable disposable = service.fetchDetail(resource,pageNo, perpage, minId).compose(DataCache.getCache().transformObservable(key,
                new TypeToken<PagedListResult<ProductDetail2>>() {
                }.getType(),
                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.PLATFORM_CACHE_TIME)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.pageTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(detailResponse -> onPlatformSuccess(pageNo, perpage, detailResponse),
                        throwable -> onConvertDouyinError(key, throwable));
        disposables.add(disposable);
    }

    private void onPlatformSuccess(int pageNo, int perpage, PagedListResult<ProductDetail2> detailResponse) {
        view2.showList(detailResponse.getList(), pageNo, perpage, detailResponse.getTime());
        view2.hideLoading();
    }

    /**
     * Removes the platform cache entry, then reports the error and hides the loading indicator if
     * view2 is not null.
     */
    private void onConvertDouyinError(String key, Throwable error) {
        DataCache.getCache().remove(key);
        if (view2 != null) {
            view2.showError(error);
            view2.hideLoading();
        }
    }

}
