/*
 * Drives a product lookup screen. It pages saved commodities from CollectionDao and looks up goods
 * through a SearchRemoteSource. Each remote lookup caches its response for three minutes under a
 * key built from its search arguments, unwraps it with MapFunc and one of the RxTransformers, and
 * delivers it through a private result/error pair that calls showResult with the page, one result
 * and a message. searchOrders also rewrites each product's images and prices in processImages
 * before delivery. All subscriptions share one CompositeDisposable, which is cleared in detachView
 * before the view is released.
 */
package com.zenleno.app.user.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.DetailImageItem;
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.PagedResponse;
import com.zenleno.app.bean.ProductDetail;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.entity.CommodityEntity;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.view.CommodityContract;
import com.zenleno.app.data.remote.SearchRemoteSource;
import com.zenleno.app.rx.ErrorTransformer;
import com.zenleno.app.utils.ImageTagParser;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.db.CollectionDao;

import java.util.ArrayList;
import java.util.List;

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

public class ProductSearchPresenter extends BasePresenter<CommodityContract.CommodityView> {
    /**
     * Every remote lookup below goes through this one SearchRemoteSource; the local page load in
     * loadCommodities does not use it.
     */
    private CommodityContract.CommodityModel repository = new SearchRemoteSource();
    /**
     * detachView clears this set rather than disposing it, so it still accepts new loads if the
     * presenter is used again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Loads and lookups still in flight are disposed with the view, so their answers never reach
     * a closed screen.
     */
    @Override
    public void detachView() {
        disposables.clear();
        super.detachView();
    }

    /**
     * Reads one page of the user's saved commodities from CollectionDao on the io scheduler and
     * delivers it on the Android main thread. No loading indicator is shown first, but hideLoading
     * runs on both outcomes.
     */
    public void loadCommodities(final int requestPage, int pageSize) {
        if (!isViewAttached()) {
            return;
        }
        Disposable disposable = Observable.create(new ObservableOnSubscribe<List<CommodityEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CommodityEntity>> e) throws Exception {
                // The query runs inside create(), so it executes on the io thread chosen by
                // subscribeOn below rather than on the caller's thread. It emits one list, then
                // the stream completes.
                e.onNext(CollectionDao.queryCommodities(UserInfo.getUserIdInt(), requestPage, pageSize));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CommodityEntity>>() {
                    @Override
                    public void accept(List<CommodityEntity> entities) throws Exception {
                        onSuccess(entities);
                    }

                    private void onSuccess(List<CommodityEntity> entities) {
                        view.showCommodities(entities);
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

    // Keeps usable description images (scheme-prefixed) and formats image and price fields, once per response
    private PagedResponse processImages(PagedResponse response) {
        // Only responses whose success flag is false are processed. The flag is set to true at the
        // end, so the same object comes back unchanged if it passes through again.
        if (response.isSuccess()) {
            return response;
        }

        // size() is called on getData() directly, so the list must be non-null. An empty list
        // skips the loop, and the response is only flagged.
        List<ProductListResponse.ProductItem> datas = response.getData();
        for (int i = 0, all = datas.size(); i < all; i++) {
            ProductListResponse.ProductItem item = datas.get(i);
            // allItems holds every parsed image tag. items keeps only the tags that pass both
            // filters below and becomes the item's extra list; it stays empty when the description
            // is blank.
            List<DetailImageItem> allItems = new ArrayList<>();
            List<DetailImageItem> items = new ArrayList<>();

            String originDesc = item.getPcDescContent();
            if (!StringUtils.isEmptyObject(originDesc)) {
                List<DetailImageItem> tempArray = ImageTagParser.parseImageTags(originDesc);
                allItems.addAll(tempArray);

                for (DetailImageItem imgItem : allItems) {
                    // Skips any URL that contains spaceball.gif and any whose lower-cased ending
                    // is not .jpg, .png or .gif. For example, "//a/b.JPG" passes and "//a/b.webp"
                    // is skipped.
                    if (imgItem.getUrl().contains("spaceball.gif")
                            || !(imgItem.getUrl().toLowerCase().endsWith(".jpg")
                            || imgItem.getUrl().toLowerCase().endsWith(".png")
                            || imgItem.getUrl().toLowerCase().endsWith(".gif"))) {
                        continue;
                    }

                    // A kept image needs a nonzero width and height and a width of at least 100:
                    // 750x400 is kept, while 80x80 and 300x0 are dropped.
                    if (imgItem.getWidth() != 0 && imgItem.getHeight() != 0 && imgItem.getWidth() >= 100) {
                        imgItem.setUrl("http:" + imgItem.getUrl());
                        items.add(imgItem);
                    }
                }
            }

            // imgUrl is read before setItemPic replaces the picture, so both suffixed versions are
            // built from the original URL and not from each other.
            String imgUrl = item.getItemPic();
            item.setExtraList(items);
            item.setItemPic(StringUtils.addPrimaryImageSuffix(imgUrl));
            item.setItemPic600(StringUtils.addSecondaryImageSuffix(imgUrl));
            // The F fields hold display strings; the raw price, sale and end-price values are left
            // as they were.
            item.setItemPriceF(NumberFormatUtils.stripZeros(item.getItemPrice()));
            item.setItemSaleF(NumberFormatUtils.formatCount(item.getItemSale()));
            item.setItemEndPriceF(NumberFormatUtils.stripZeros(item.getItemEndPrice()));
        }

        // setData puts back the same list object that was edited in place above.
        response.setSuccess(true);
        response.setData(datas);

        return response;
    }

    /**
     * The keyword alone builds the cache key, for example "UserOrderPresenter.search.shoes". Calls
     * that differ only in page share one cached response, and page is used only when the result is
     * shown.
     */
    public void searchOrders(final int page, String keyword, boolean hasLoading) {
        if (!isViewAttached()) {
            return;
        }

        if (hasLoading) {
            view.showLoading();
        }
        Disposable disposable = repository.loadCommodity(keyword)
                .compose(DataCache.getCache()
                        .transformObservable("UserOrderPresenter.search." + keyword,
                                new TypeToken<PagedResponse>() {}.getType(),
                                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.THREE_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.extraTransformer())
                .concatMap(new Function<PagedResponse, ObservableSource<PagedResponse>>() {
                    @Override
                    public ObservableSource<PagedResponse> apply(final PagedResponse response) throws Exception {
                        return Observable.just(processImages(response));
                    }
                })
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<PagedResponse>() {
                    @Override
                    public void accept(PagedResponse entity) throws Exception {
                        showOrderResult(page, entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showOrderError(throwable);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Only the first product is shown, with the server message. An empty list shows nothing, but
     * loading is still hidden. The null check on view stands in for the attach check used
     * elsewhere.
     */
    private void showOrderResult(int page, PagedResponse response) {
        if (view != null) {
            if (response.getData().size() >= 1) {
                view.showResult(page, response.getData().get(0), response.getMsg());
            }
            view.hideLoading();
        }
    }

    /**
     * Loading is hidden before the error is reported, the reverse of the order on the success
     * path.
     */
    private void showOrderError(Throwable e) {
        view.hideLoading();
        view.showError(e);
    }

    /**
     * loadMore only decides whether the spinner appears. The lookup by skuId and its cache key
     * ignore page, so every page value shares one cached result.
     */
    public void searchJdItems(int page, String skuId, boolean loadMore) {
        if (!isViewAttached()) {
            return;
        }
        if (loadMore) {
            view.showLoading();
        }

        // For skuId "123" the key is "UserFavoritePresenter.searchJDItem.123". pageTransformer
        // passes the PagedListResult itself on, as the subscriber type shows.
        Disposable disposable = repository.loadCommodityDetail(skuId)
                .compose(DataCache.getCache()
                        .transformObservable("UserFavoritePresenter.searchJDItem." + skuId,
                                new TypeToken<PagedListResult<JdGoodsBean>>() {}.getType(),
                                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.THREE_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.pageTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<PagedListResult<JdGoodsBean>>() {
                    @Override
                    public void accept(PagedListResult<JdGoodsBean> result) throws Exception {
                        showJdResult(page, result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showJdError(throwable);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * A non-empty list shows its first entry with the server message. An empty list still calls
     * showResult, with a null item and an empty message, so the view must accept null.
     */
    private void showJdResult(int page, PagedListResult<JdGoodsBean> result) {
        if (result.getList().size() >= 1) {
            view.showResult(page, result.getList().get(0), result.getMsg());
        } else {
            view.showResult(page, null, "");
        }
        view.hideLoading();
    }

    private void showJdError(Throwable e) {
        view.hideLoading();
        view.showError(e);
    }

    /**
     * keyword, platform and skuId all go to the request, but only keyword forms the cache key.
     * Calls with the same keyword and a different platform or skuId therefore share one cached
     * result for three minutes.
     */
    public void searchPddItems(int page, String keyword, String platform, String skuId, boolean loadMore) {
        if (!isViewAttached()) {
            return;
        }
        if (loadMore) {
            view.showLoading();
        }

        Disposable disposable = repository.loadCommodityList(keyword, platform, skuId)
                .compose(DataCache.getCache()
                        .transformObservable("UserFavoritePresenter.searchPddItem." + keyword,
                                new TypeToken<PagedListResult<GoodsDetail>>() {}.getType(),
                                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.THREE_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.pageTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<PagedListResult<GoodsDetail>>() {
                    @Override
                    public void accept(PagedListResult<GoodsDetail> result) throws Exception {
                        showPddResult(page, result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showPddError(throwable);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * With an empty list there is no showResult call at all, unlike the skuId lookup; only
     * hideLoading runs.
     */
    private void showPddResult(int page, PagedListResult<GoodsDetail> result) {
        if (result.getList().size() >= 1) {
            view.showResult(page, result.getList().get(0), result.getMsg());
        }
        view.hideLoading();
    }

    private void showPddError(Throwable e) {
        view.hideLoading();
        view.showError(e);
    }

    /**
     * The cache key joins keyword and displayNo, for example
     * "UserFavoritePresenter.searchSuningItem.abc.7". baseTransformer then yields the
     * ProductDetail held in the ApiResult.
     */
    public void searchSuningItems(int page, String keyword, String displayNo, boolean loadMore) {
        if (!isViewAttached()) {
            return;
        }
        if (loadMore) {
            view.showLoading();
        }

        Disposable disposable = repository.loadCommodityPrice(keyword, displayNo)
                .compose(DataCache.getCache()
                        .transformObservable("UserFavoritePresenter.searchSuningItem." + keyword + "." + displayNo,
                                new TypeToken<ApiResult<ProductDetail>>() {}.getType(),
                                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.THREE_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<ProductDetail>() {
                    @Override
                    public void accept(ProductDetail result) throws Exception {
                        showSuningResult(page, result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showSuningError(throwable);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * The whole ProductDetail is shown with an empty message, because after unwrapping this path
     * has no list and no server text to pass on.
     */
    private void showSuningResult(int page, ProductDetail result) {
        view.showResult(page, result, "");
        view.hideLoading();
    }

    private void showSuningError(Throwable e) {
        view.hideLoading();
        view.showError(e);
    }

    /**
     * This lookup has the same shape as the skuId one: the keyword forms both the request and the
     * cache key, and GoodsDetail2 is taken out of its ApiResult.
     */
    public void searchVipItems(int page, String keyword, boolean loadMore) {
        if (!isViewAttached()) {
            return;
        }
        if (loadMore) {
            view.showLoading();
        }

        Disposable disposable = repository.loadCommodityStock(keyword)
                .compose(DataCache.getCache()
                        .transformObservable("UserFavoritePresenter.searchVipItem." + keyword,
                                new TypeToken<ApiResult<GoodsDetail2>>() {}.getType(),
                                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.THREE_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<GoodsDetail2>() {
                    @Override
                    public void accept(GoodsDetail2 result) throws Exception {
                        showVipResult(page, result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showVipError(throwable);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * detachView clears the set first, which disposes this subscription before the view is
     * released.
     */
    private void showVipResult(int page, GoodsDetail2 result) {
        view.showResult(page, result, "");
        view.hideLoading();
    }

    private void showVipError(Throwable e) {
        view.hideLoading();
        view.showError(e);
    }
}
