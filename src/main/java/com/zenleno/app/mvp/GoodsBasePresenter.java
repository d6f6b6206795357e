/*
 * Fetches goods data for a bound view: shop info, first search matches from several marketplaces,
 * link conversions and detail images. Each public method returns early unless a view is attached,
 * may show loading, then chains the GoodsApi observable through a DataCache transform under a
 * string key, unwraps the CacheResult with MapFunc, applies a shared result transformer and
 * ErrorTransformer, and hands the value or error to view2. Every subscription is added to one
 * CompositeDisposable, so attachView must come before requests and detachView disposes them. Shop,
 * conversion and detail errors remove their cache entry; search errors leave it.
 */
package com.zenleno.app.mvp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.reflect.TypeToken;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.DetailImageItem;
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.bean.GoodsMedia;
import com.zenleno.app.bean.ImageList;
import com.zenleno.app.bean.ImageListBean;
import com.zenleno.app.bean.ItemList;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.bean.LabelValueBean;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.PagedResponse;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.bean.PromoInfo;
import com.zenleno.app.bean.ShareContent;
import com.zenleno.app.bean.ShareLinks;
import com.zenleno.app.bean.ShopInfo;
import com.zenleno.app.bean.TaobaoCouponBean;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.rx.ErrorTransformer;
import com.zenleno.app.utils.ImageTagParser;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * V is the concrete view type held in view2, while the superclass is bound to
 * GoodsContract.GoodsView; all callbacks in this class go through view2, and every request method
 * first reads it through isViewAttached.
 */
public class GoodsBasePresenter<V extends GoodsContract.GoodsView> extends BasePresenter<GoodsContract.GoodsView> {

    /**
     * Source of every request observable; the constructor sets it to an ItemApiRequests instance
     * and no shown code replaces it.
     */
    private GoodsContract.GoodsApi api;

    /**
     * Set by attachView and cleared by detachView; isViewAttached reads it to decide whether a
     * request may start.
     */
    protected V view2;
    /**
     * Holds each subscription started by the public request methods; detachView uses
     * CompositeDisposable.clear, which disposes the held subscriptions but keeps the container
     * usable for requests made after a later attachView.
     */
    private CompositeDisposable disposables;

    public GoodsBasePresenter() {
        api = new ItemApiRequests();
        disposables = new CompositeDisposable();
    }

    /**
     * No null check, so passing null leaves the presenter detached; replacing one view with
     * another does not dispose running requests, so their callbacks then reach the new view.
     */
    public void attachView(V baseView) {
        this.view2 = baseView;
    }

    @Override
    public void detachView() {
        // Clearing the reference makes later calls return early, and requests already in flight
        // are disposed so their callbacks do not read view2.
        disposables.clear();
        this.view2 = null;
    }

    @Override
    public boolean isViewAttached() {
        return this.view2 != null;
    }

    /**
     * 搜索宝贝
     */
    private PagedResponse processSearchResult(PagedResponse response) {
        // If the flag is already set, the response is returned untouched and none of the per-item
        // formatting below runs; otherwise every item is enriched and the flag is set true. A null
        // data list throws here, and because this runs inside concatMap, RxJava routes that
        // exception to the subscriber's error callback.
        if(response.isSuccess()) {
            return response;
        }
        // imageTagList and imageList are created anew for each item, so tags and images do not
        // pile up across items, and every item gets its own imageList.
        List<DetailImageItem> imageTagList = new ArrayList<>();
        List<DetailImageItem> imageList = new ArrayList<>();

        List<ProductListResponse.ProductItem> data = response.getData();
        // The size is read once; the loop only changes fields of each item, never the list itself,
        // so the count stays valid.
        int size = data.size();

        for (int i = 0; i < size; i++) {
            ProductListResponse.ProductItem item = data.get(i);
            imageTagList = new ArrayList<>();
            imageList = new ArrayList<>();
            String desc = item.getPcDescContent();
            // An item with an empty description skips parsing but still gets an empty extra list
            // and the formatted price and sales fields below.
            if (!StringUtils.isEmptyObject(desc)) {
                imageTagList.addAll(ImageTagParser.parseImageTags(desc));

                // The loop walks only this item's tags, so each tag is added to imageList, and
                // prefixed with "http:", at most once.
                for (DetailImageItem imgItem : imageTagList) {
                    //图片和表情分开
                    if(imgItem.getUrl().contains("spaceball.gif")) {
                        //空白图片不处理
                    } else if(imgItem.getUrl().toLowerCase().endsWith(".jpg") || imgItem.getUrl().toLowerCase().endsWith(".png") || imgItem.getUrl().toLowerCase().endsWith(".gif")){
                        if(imgItem.getWidth() != 0 && imgItem.getHeight() != 0){
                            if(imgItem.getWidth() >= 100){
                                // The parsed DetailImageItem is changed in place, so the list
                                // handed to setExtraList carries the prefixed URL.
                                imgItem.setUrl("http:" + imgItem.getUrl());
                                imageList.add(imgItem);
                            }
                        }
                    }
                }
            }

            //主图
            String pic = item.getItemPic();
            // Every item is given its own list object.
            item.setExtraList(imageList);
            // pic was read before this setter, so both the primary and secondary suffix are
            // applied to the original URL rather than one being stacked on the other.
            item.setItemPic(StringUtils.addPrimaryImageSuffix(pic));
            item.setItemPic600(StringUtils.addSecondaryImageSuffix(pic));
            // Price and end price go through stripZeros and sales through formatCount; the raw
            // values stay in their original fields next to the formatted "F" copies.
            item.setItemPriceF(NumberFormatUtils.stripZeros(item.getItemPrice()));
            item.setItemSaleF(NumberFormatUtils.formatCount(item.getItemSale()));
            item.setItemEndPriceF(NumberFormatUtils.stripZeros(item.getItemEndPrice()));
        }

        // Marking success here means a response passed through this method a second time would be
        // returned unchanged by the early exit.
        response.setSuccess(true);
        response.setData(data);

        return response;
    }

    /**
     * Applies the same image filter as processSearchResult to a coupon detail's markup and wraps
     * the result for concatMap. A null bean or null detail yields an ItemList with an empty list
     * rather than an error, so the view still gets showDetailImages.
     */
    private Observable<ItemList> setResultListener(TaobaoCouponBean.CouponDetail bean) {
        List<DetailImageItem> imageTagList = new ArrayList<>();
        List<DetailImageItem> imageList = new ArrayList<>();

        if(bean != null && bean.getDetail() != null) {
            imageTagList.addAll(ImageTagParser.parseImageTags(bean.getDetail()));
            for (DetailImageItem item : imageTagList) {
                if(item.getUrl().contains("spaceball.gif")) {
                    //空白图片不处理
                } else if(item.getUrl().toLowerCase().endsWith(".jpg") || item.getUrl().toLowerCase().endsWith(".png") || item.getUrl().toLowerCase().endsWith(".gif")){
                    if(item.getWidth() != 0 && item.getHeight() != 0){
                        if(item.getWidth() >= 100){
                            item.setUrl("http:" + item.getUrl());
                            imageList.add(item);
                        }
                    }
                }
            }
        }

        ItemList result = new ItemList();
        result.setItems(imageList);
        return Observable.just(result);
    }

    /**
     * 获取店铺信息
     */
    public void getTaobaoItemShop(final int position, final String sellerId) {
        // Shows loading without a refresh flag, unlike the search and conversion methods; the
        // cache key is per seller, so two sellers never share an entry.
        if (!isViewAttached()) return;
        view2.showLoading();

        String cacheKey = "GoodsBasePresenter.getTaobaoItemShop." + sellerId;
        // The cache transform wraps the raw ApiResult, MapFunc then unwraps the CacheResult back
        // to ApiResult, and baseTransformer turns it into the bare ShopInfo the consumer takes;
        // the rxcache firstCacheTimeout strategy with a two-hour limit decides whether the stored
        // copy is used.
        Disposable disposable = api.requestTbShop(sellerId)
                .compose(DataCache.getCache().<ApiResult<ShopInfo>>transformObservable(cacheKey, new TypeToken<ApiResult<ShopInfo>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TWO_HOURS)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<ShopInfo>>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(new Consumer<ShopInfo>() {
                               @Override
                               public void accept(ShopInfo shopInfo) {
                                   // Forwarding to a named method keeps the consumer body to one
                                   // call; position is passed back so the view can tell which row
                                   // the shop belongs to.
                                   handleShop(shopInfo);
                               }

                               public void handleShop(ShopInfo shopInfo) {
                                   view2.showShop(position, shopInfo);
                                   view2.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   handleError(throwable);
                               }

                               public void handleError(Throwable throwable) {
                                   // Dropping the entry means the next call for this seller does
                                   // not find it in the cache under this key.
                                   DataCache.getCache().remove(cacheKey);

                                   // The error path checks view2 so a failure that arrives after
                                   // detachView does not touch a cleared reference.
                                   if (view2 != null) {
                                       view2.showError(throwable);
                                       view2.hideLoading();
                                   }
                               }
                           }
                );

        // Registering the subscription lets detachView dispose it.
        disposables.add(disposable);
    }

    /**
     * 比对宝贝
     */
    public void searchTbItem(final int position, String title, boolean refresh) {
        // refresh only decides whether loading is shown; onTbSearchSuccess calls hideLoading
        // either way.
        if(!isViewAttached()) return;

        if(refresh)
            view2.showLoading();
        // Keyed by title alone with a two-minute sync timeout; extraTransformer keeps the
        // PagedResponse type so concatMap can hand it to processSearchResult before the subscriber
        // sees it.
        Disposable disposable = api.requestTbSearch(title)
                .compose(DataCache.getCache().<PagedResponse>transformObservable("GoodsBasePresenter.searchTbItem." + title, new TypeToken<PagedResponse>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.TWO_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<PagedResponse>())
                .compose(RxTransformers.extraTransformer())
                .concatMap(new Function<PagedResponse, ObservableSource<PagedResponse>>() {
                    @Override
                    public ObservableSource<PagedResponse> apply(PagedResponse response) {
                        // Wrapping the processed response in just keeps it a single emission, and
                        // any exception thrown while formatting reaches onTbSearchError.
                        return Observable.just(
                                processSearchResult(response)
                        );
                    }
                })
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(response -> onTbSearchSuccess(position, response), throwable -> onTbSearchError(throwable));

        disposables.add(disposable);
    }

    /**
     * Only the first item of the data list is shown, together with the response message; an empty
     * list just hides loading.
     */
    private void onTbSearchSuccess(int position, PagedResponse response) {
        if (view2 != null) {
            if (response.getData().size() >= 1) {
                //显示推荐列表
                view2.showSearchItem(position, response.getData().get(0), response.getMsg());
            }
            view2.hideLoading();
        }
    }

    /**
     * The cached search entry is not removed here, so a repeat search with the same title reads
     * the cache under the same strategy.
     */
    private void onTbSearchError(Throwable error) {
        view2.hideLoading();
        view2.showError(error);
    }

    /**
     * 比对宝贝
     */
    public void searchJdItem(final int position, String title, boolean refresh) {
        // The key uses the literal prefix shown plus the title, with a three-minute sync timeout;
        // pageTransformer yields the page result that onJdSearchSuccess reads as a
        // PagedListResult.
        if (!isViewAttached()) return;

        if(refresh)
            view2.showLoading();
        Disposable disposable = api.requestJdSearch(title)
                .compose(DataCache.getCache().<PagedListResult<JdGoodsBean>>transformObservable("UserFavoritePresenter.searchJDItem." + title, new TypeToken<PagedListResult<JdGoodsBean>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.THREE_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<PagedListResult<JdGoodsBean>>())
                .compose(RxTransformers.pageTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(result -> onJdSearchSuccess(position, result), throwable -> onJdSearchError(throwable));

        disposables.add(disposable);
    }

    /**
     * Same first-match rule as the Taobao search: a list of size at least 1 shows element 0 with
     * the message, otherwise only loading is hidden.
     */
    private void onJdSearchSuccess(int position, PagedListResult result) {
        if (result.getList().size() >= 1) {
            //显示推荐列表
            view2.showSearchItem(position, result.getList().get(0), result.getMsg());
        }
        view2.hideLoading();
    }

    /**
     * No cache removal on failure, unlike the conversion methods.
     */
    private void onJdSearchError(Throwable error) {
        view2.hideLoading();
        view2.showError(error);
    }

    /**
     * 比对宝贝
     */
    public void searchPddItem(int position, String appkey, String keyword, String sort_type, String search_id, boolean refresh) {
        // The cache key holds only the keyword, so calls with the same keyword but a different
        // appkey, sort_type or search_id share one entry for three minutes; for keyword "shoes"
        // the key ends in ".searchPddItem.shoes".
        if (!isViewAttached()) return;

        if(refresh)
            view2.showLoading();
        Disposable disposable = api.requestPddSearch(appkey, keyword, sort_type, search_id)
                .compose(DataCache.getCache().<PagedListResult<GoodsDetail>>transformObservable("UserFavoritePresenter.searchPddItem." + keyword, new TypeToken<PagedListResult<GoodsDetail>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.THREE_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<PagedListResult<GoodsDetail>>())
                .compose(RxTransformers.pageTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(result -> onPddSearchSuccess(position, result), throwable -> showError(throwable));

        disposables.add(disposable);
    }

    /**
     * Reads element 0 only when the list has at least one entry, then hides loading in both cases.
     */
    private void onPddSearchSuccess(int position, PagedListResult result) {
        if (result.getList().size() >= 1) {
            //显示推荐列表
            view2.showSearchItem(position, result.getList().get(0), result.getMsg());
        }
        view2.hideLoading();
    }

    /**
     * Private helper used as the error callback of searchPddItem; it hides loading before
     * forwarding the error to the view.
     */
    private void showError(Throwable error) {
        view2.hideLoading();
        view2.showError(error);
    }
    /**
     * 宝贝转链
     */
    public void convertItem(final int position, int sourceType, String id, String itemId, boolean refresh) {
        // Each conversion method passes its own fixed first argument to the api; here sourceType
        // 2, id "abc" and itemId "123" give the key "GoodsBasePresenter.convertItem..2.abc.123",
        // cached with a three-minute sync timeout and removed again on error.
        if(!isViewAttached()) return;

        if(refresh)
            view2.showLoading();
        String cacheKey = "GoodsBasePresenter.convertItem.." + sourceType + "." + id + "." + itemId;
        Disposable disposable = api.requestConvertItem(1, sourceType, id, itemId)
                .compose(DataCache.getCache().<ApiResult<TaobaoCouponBean.CouponDetail>>transformObservable(cacheKey, new TypeToken<ApiResult<TaobaoCouponBean.CouponDetail>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.THREE_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<TaobaoCouponBean.CouponDetail>>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(result -> showConvertedItem(position, result), throwable -> onConvertError(cacheKey, throwable));

        disposables.add(disposable);
    }

    /**
     * The unwrapped CouponDetail goes to showItem with the caller's position so the view can match
     * it to a row.
     */
    private void showConvertedItem(int position, TaobaoCouponBean.CouponDetail bean) {
        view2.showItem(position, bean);
        view2.hideLoading();
    }

    /**
     * Takes the key from the caller rather than rebuilding it, so exactly the entry this request
     * used is removed.
     */
    private void onConvertError(String cacheKey, Throwable error) {
        DataCache.getCache().remove(cacheKey);
        view2.hideLoading();
        view2.showError(error);
    }

    /**
     * 宝贝转链
     */
    public void convertItemSimple(final int position, int sourceType, String itemId, boolean refresh) {
        // The key has two parts after the shared "convertItem.." prefix: sourceType 2 and itemId
        // "123" give "GoodsBasePresenter.convertItem..2.123".
        if(!isViewAttached()) return;

        if(refresh)
            view2.showLoading();
        String cacheKey = "GoodsBasePresenter.convertItem.." + sourceType + "." + itemId;
        Disposable disposable = api.requestConvertItemSimple(2, sourceType, itemId)
                .compose(DataCache.getCache().<ApiResult<TaobaoCouponBean.CouponDetail>>transformObservable(cacheKey, new TypeToken<ApiResult<TaobaoCouponBean.CouponDetail>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.THREE_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<TaobaoCouponBean.CouponDetail>>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(result -> showConvertedItemSimple(position, result), throwable -> onConvertErrorSimple(cacheKey, throwable));

        disposables.add(disposable);
    }

    /**
     * Same handling as showConvertedItem: the CouponDetail is passed to showItem, then loading is
     * hidden.
     */
    private void showConvertedItemSimple(int position, TaobaoCouponBean.CouponDetail bean) {
        view2.showItem(position, bean);
        view2.hideLoading();
    }

    /**
     * Removes the entry built in convertItemSimple before reporting the error.
     */
    private void onConvertErrorSimple(String cacheKey, Throwable error) {
        DataCache.getCache().remove(cacheKey);
        view2.hideLoading();
        view2.showError(error);
    }

    /**
     * The key holds itemId and type but not appkey, so itemId "123" and type "1" give
     * "GoodsBasePresenter.convertItem..123.1" for every appkey.
     */
    public void convertItemByKeys(final int position, String appkey, String itemId, String type, boolean refresh) {
        if(!isViewAttached()) return;

        if(refresh)
            view2.showLoading();
        String cacheKey = "GoodsBasePresenter.convertItem.." + itemId + "." + type;
        Disposable disposable = api.requestConvertItemByKeys(3, appkey, itemId, type)
                .compose(DataCache.getCache().<ApiResult<ShareLinks>>transformObservable(cacheKey, new TypeToken<ApiResult<ShareLinks>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.THREE_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<ShareLinks>>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(result -> showConvertedItemByKeys(position, result), throwable -> onConvertErrorByKeys(cacheKey, throwable));

        disposables.add(disposable);
    }

    /**
     * The result here is ShareLinks rather than a CouponDetail; showItem takes an Object, so the
     * view tells the types apart.
     */
    private void showConvertedItemByKeys(int position, ShareLinks result) {
        view2.showItem(position, result);
        view2.hideLoading();
    }

    /**
     * Clears the itemId and type key so a retry is not served by this entry.
     */
    private void onConvertErrorByKeys(String cacheKey, Throwable error) {
        DataCache.getCache().remove(cacheKey);
        view2.hideLoading();
        view2.showError(error);
    }

    /**
     * 宝贝转链
     */
    public void convertSuningItem(final int position, int sourceType, String appkey, String sk, boolean refresh) {
        // Every argument is part of the key, e.g. sourceType 1, appkey "k" and sk "s" give
        // "GoodsBasePresenter.convertSuningItem..1.k.s".
        if(!isViewAttached()) return;

        if(refresh)
            view2.showLoading();
        String cacheKey = "GoodsBasePresenter.convertSuningItem.." + sourceType + "." + appkey + "." + sk;
        Disposable disposable = api.requestSuningConvert(5, sourceType, appkey, sk)
                .compose(DataCache.getCache().<ApiResult<ShareContent>>transformObservable(cacheKey, new TypeToken<ApiResult<ShareContent>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.THREE_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<ShareContent>>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(result -> showConvertedSuningItem(position, result), throwable -> onConvertSuningError(cacheKey, throwable));

        disposables.add(disposable);
    }

    /**
     * Passes the unwrapped ShareContent to showItem with the row position.
     */
    private void showConvertedSuningItem(int position, ShareContent result) {
        view2.showItem(position, result);
        view2.hideLoading();
    }

    /**
     * Removes the key built in convertSuningItem, then hides loading and reports the error.
     */
    private void onConvertSuningError(String cacheKey, Throwable error) {
        DataCache.getCache().remove(cacheKey);
        view2.hideLoading();
        view2.showError(error);
    }

    /**
     * The key combines sourceType and id, e.g. 3 and "v1" give
     * "GoodsBasePresenter.convertVipItem..3.v1".
     */
    public void convertVipItem(final int position, int sourceType, String id, boolean refresh) {
        if(!isViewAttached()) return;

        if(refresh)
            view2.showLoading();
        String cacheKey = "GoodsBasePresenter.convertVipItem.." + sourceType + "." + id;
        Disposable disposable = api.requestVipConvert(4, sourceType, id)
                .compose(DataCache.getCache().<ApiResult<PromoInfo>>transformObservable(cacheKey, new TypeToken<ApiResult<PromoInfo>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.THREE_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<PromoInfo>>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(result -> showConvertedVipItem(position, result), throwable -> onConvertVipError(cacheKey, throwable));

        disposables.add(disposable);
    }

    /**
     * Passes the unwrapped PromoInfo to showItem with the row position.
     */
    private void showConvertedVipItem(int position, PromoInfo result) {
        view2.showItem(position, result);
        view2.hideLoading();
    }

    /**
     * Same error handling as the other conversions: drop the cached entry, hide loading, show the
     * error.
     */
    private void onConvertVipError(String cacheKey, Throwable error) {
        DataCache.getCache().remove(cacheKey);
        view2.hideLoading();
        view2.showError(error);
    }

    /**
     * 抖音转链
     */
    public void convertDouyinItem(final int position, int sourceType, int adSpaceId, String openId, String accessToken, boolean refresh) {
        // adSpaceId is sent to the api but left out of the key, so two calls differing only in
        // adSpaceId share a cached entry for three minutes.
        if(!isViewAttached()) return;

        if(refresh)
            view2.showLoading();
        String cacheKey = "GoodsBasePresenter.convertDouYinItem.." + sourceType + "." + openId + "." + accessToken;
        Disposable disposable = api.requestDouyinItem(6, sourceType, adSpaceId, openId, accessToken)
                .compose(DataCache.getCache().<ApiResult<LabelValueBean>>transformObservable(cacheKey, new TypeToken<ApiResult<LabelValueBean>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.THREE_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<LabelValueBean>>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(result -> showConvertedDouyinItem(position, result), throwable -> onConvertDouyinError(cacheKey, throwable));

        disposables.add(disposable);
    }

    /**
     * Unlike the other conversions, the result goes to showSearchItem with an empty message rather
     * than to showItem.
     */
    private void showConvertedDouyinItem(int position, LabelValueBean item) {
        view2.showSearchItem(position, item, "");
        view2.hideLoading();
    }

    /**
     * Removes the openId and accessToken based key before reporting the error.
     */
    private void onConvertDouyinError(String cacheKey, Throwable error) {
        DataCache.getCache().remove(cacheKey);
        view2.hideLoading();
        view2.showError(error);
    }

    /**
     * 请求淘宝宝贝详情
     */
    public void getTbItemDetail(int num_iid, String pictappkey) {
        // Shows loading unconditionally, caches for two hours, and ends in showDetailImages with
        // the filtered image list instead of the raw detail.
        if (!isViewAttached()) return;
        view2.showLoading();

        // The key is made from pictappkey alone; callers pass the item id there (num_iid is the
        // service type), so each item has its own cached detail.
        String cacheKey = "GoodsBasePresenter.getTBItemDetail." + pictappkey;
        // subscribeOn and observeOn both use Schedulers.io, and observeOn comes before concatMap,
        // so setResultListener's parsing and filtering run on an io thread.
        Disposable disposable = api.requestTbItemDetail(num_iid, pictappkey)
                .compose(DataCache.getCache().<ApiResult<TaobaoCouponBean.CouponDetail>>transformObservable(cacheKey, new TypeToken<ApiResult<TaobaoCouponBean.CouponDetail>>() {
                        }.getType(),
                        com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TWO_HOURS)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<TaobaoCouponBean.CouponDetail>>())
                .compose(RxTransformers.<TaobaoCouponBean.CouponDetail>baseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .concatMap(new Function<TaobaoCouponBean.CouponDetail, ObservableSource<ItemList>>() {
                    @Override
                    public ObservableSource<ItemList> apply(TaobaoCouponBean.CouponDetail detail) {
                        return setResultListener(detail);
                    }
                })
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(new Consumer<ItemList>() {
                               @Override
                               public void accept(ItemList list) {
                                   handleItemList(list);
                               }

                               public void handleItemList(ItemList list) {
                                   // Receives only the images that passed the filter, possibly an
                                   // empty list.
                                   view2.showDetailImages(list);
                                   view2.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   handleError(throwable);
                               }

                               // On failure only the cache entry and loading indicator are
                               // handled; the error is not passed to showError.
                               public void handleError(Throwable throwable) {
                                   DataCache.getCache().remove(cacheKey);

                                   if (view2 != null) {
                                       view2.hideLoading();
                                   }
                               }
                           }
                );

        disposables.add(disposable);
    }

    /**
     * 请求京东宝贝详情
     */
    public void getJdItemDetail(int match, String page_id) {
        // page_id alone forms the key, cached for two hours; the unwrapped ImageListBean goes to
        // showItemDetail.
        if (!isViewAttached()) return;
        view2.showLoading();

        String cacheKey = "GoodsBasePresenter.getJDItemDetail." + page_id;
        Disposable disposable = api.requestJdItemDetail(match, page_id)
                .compose(DataCache.getCache().<ApiResult<ImageListBean>>transformObservable(cacheKey, new TypeToken<ApiResult<ImageListBean>>() {
                        }.getType(),
                        com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TWO_HOURS)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<ImageListBean>>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(new Consumer<ImageListBean>() {
                               @Override
                               public void accept(ImageListBean list) {
                                   handleDetail(list);
                               }

                               public void handleDetail(ImageListBean list) {
                                   view2.showItemDetail(list);
                                   view2.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   handleError(throwable);
                               }

                               public void handleError(Throwable throwable) {
                                   // As in the other detail requests, the error is swallowed after
                                   // removing the entry and hiding loading.
                                   DataCache.getCache().remove(cacheKey);

                                   if (view2 != null) {
                                       view2.hideLoading();
                                   }
                               }
                           }
                );

        disposables.add(disposable);
    }

    /**
     * 请求电商宝贝详情
     */
    public void getPddItemDetail(int match, String goodsId) {
        // goodsId alone forms the key, cached for two hours; the unwrapped GoodsMedia goes to
        // showItemDetail.
        if (!isViewAttached()) return;
        view2.showLoading();

        String cacheKey = "GoodsBasePresenter.getPddItemDetail." + goodsId;
        Disposable disposable = api.requestPddItemDetail(match, goodsId)
                .compose(DataCache.getCache().<ApiResult<GoodsMedia>>transformObservable(cacheKey, new TypeToken<ApiResult<GoodsMedia>>() {
                        }.getType(),
                        com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TWO_HOURS)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<GoodsMedia>>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(new Consumer<GoodsMedia>() {
                               @Override
                               public void accept(GoodsMedia list) {
                                   handleDetail(list);
                               }

                               public void handleDetail(GoodsMedia list) {
                                   view2.showItemDetail(list);
                                   view2.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   handleError(throwable);
                               }

                               public void handleError(Throwable throwable) {
                                   // Drops the goodsId entry and hides loading; no error reaches
                                   // the view.
                                   DataCache.getCache().remove(cacheKey);

                                   if (view2 != null) {
                                       view2.hideLoading();
                                   }
                               }
                           }
                );

        disposables.add(disposable);
    }

    /**
     * Same flow as the other detail requests but with a ten-minute cache limit; the key uses vipId
     * only, not service.
     */
    public void getVipItemDetail(int service, String vipId) {
        if (!isViewAttached()) return;
        view2.showLoading();

        String cacheKey = "GoodsBasePresenter.getVipItemDetail." + vipId;
        Disposable disposable = api.requestVipItemDetail(service, vipId)
                .compose(DataCache.getCache().<ApiResult<GoodsDetail2>>transformObservable(cacheKey, new TypeToken<ApiResult<GoodsDetail2>>() {
                        }.getType(),
                        com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TEN_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<GoodsDetail2>>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(new Consumer<GoodsDetail2>() {
                               @Override
                               public void accept(GoodsDetail2 list) {
                                   handleDetail(list);
                               }

                               public void handleDetail(GoodsDetail2 list) {
                                   view2.showItemDetail(list);
                                   view2.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   handleError(throwable);
                               }

                               public void handleError(Throwable throwable) {
                                   // Drops the vipId entry and hides loading without reporting the
                                   // error.
                                   DataCache.getCache().remove(cacheKey);

                                   if (view2 != null) {
                                       view2.hideLoading();
                                   }
                               }
                           }
                );

        disposables.add(disposable);
    }

    /**
     * storeId and UId are joined with no separator, so storeId "S1" and UId "U9" give a key ending
     * in ".getSuningItemDetail.S1U9"; the cache limit is ten minutes.
     */
    public void getSuningItemDetail(int service, String storeId, String UId) {
        if (!isViewAttached()) return;
        view2.showLoading();

        String cacheKey = "GoodsBasePresenter.getSuningItemDetail." + storeId + UId;
        Disposable disposable = api.requestSuningItemDetail(service, storeId, UId)
                .compose(DataCache.getCache().<ApiResult<ImageList>>transformObservable(cacheKey, new TypeToken<ApiResult<ImageList>>() {
                        }.getType(),
                        com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TEN_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<ImageList>>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(new Consumer<ImageList>() {
                               @Override
                               public void accept(ImageList list) {
                                   handleDetail(list);
                               }

                               public void handleDetail(ImageList list) {
                                   view2.showItemDetail(list);
                                   view2.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   handleError(throwable);
                               }

                               public void handleError(Throwable throwable) {
                                   // Removes the combined key and hides loading; the error itself
                                   // is not shown.
                                   DataCache.getCache().remove(cacheKey);

                                   if (view2 != null) {
                                       view2.hideLoading();
                                   }
                               }
                           }
                );

        disposables.add(disposable);
    }

}
