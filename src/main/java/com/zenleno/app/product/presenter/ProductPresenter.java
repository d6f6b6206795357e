/*
 * Runs the goods-search screen's requests. Each of the five search methods calls one ProductModel
 * query and caches the result with RxCache under a key built from every argument. The result is
 * then unwrapped, run through the page transformer and passed to GoodsListContract.View2; only
 * searchTmall also reformats items through decodeProducts. A failed search removes its cache key,
 * so a repeat call is not answered from that entry. loadUserProfile and loadCategories skip the
 * cache, and all subscriptions share one CompositeDisposable that release() disposes.
 */
package com.zenleno.app.product.presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.google.gson.reflect.TypeToken;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.ProductDetail;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.bean.SearchKeywordBean;
import com.zenleno.app.bean.UrlStatus;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.rx.ErrorTransformer;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.goods.GoodsListContract;
import com.zenleno.app.product.model.ProductModel;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class ProductPresenter extends BasePresenter<GoodsListContract.View2> {

    private GoodsListContract.Api model;
    /**
     * Collects every request this presenter starts so that release() can cancel them together.
     * Once disposed, it disposes anything added later right away.
     */
    private CompositeDisposable disposables;

    public ProductPresenter() {
        model = new ProductModel();
        disposables = new CompositeDisposable();
    }

    /**
     * Call this only when the screen is finished: any search started afterwards is cancelled as
     * soon as it is added.
     */
    public void release() {
        disposables.dispose();
    }

    // 未处理过的列表：补全图片地址并格式化价格与销量
    private PagedListResult<ProductListResponse.ProductItem> decodeProducts(PagedListResult<ProductListResponse.ProductItem> body) {
        // hasMore serves as a done marker here. A body already flagged true comes back untouched.
        // A body flagged false has every item rewritten and is then flagged true, so passing the
        // same body twice changes its items only once.
        if (body.getHasMore()) {
            return body;
        }
        List<ProductListResponse.ProductItem> list = body.getList();
        // Items are changed in place, so the list written back below is the same list object that
        // was read.
        for (int i = 0, size = list.size(); i < size; i++) {
            ProductListResponse.ProductItem gd = list.get(i);
            // The original picture URL is read once and both suffix variants are built from it.
            // This keeps setItemPic600 from being derived from the already suffixed value set on
            // the next line.
            String url = gd.getItemPic();
            gd.setItemPic(StringUtils.addPrimaryImageSuffix(url));
            gd.setItemPic600(StringUtils.addSecondaryImageSuffix(url));
            // Price and sales get separate display fields; the raw getItemPrice, getItemSale and
            // getItemEndPrice values are left as they were.
            gd.setItemPriceF(NumberFormatUtils.stripZeros(gd.getItemPrice()));
            gd.setItemSaleF(NumberFormatUtils.formatCount(gd.getItemSale()));
            gd.setItemEndPriceF(NumberFormatUtils.stripZeros(gd.getItemEndPrice()));
        }
        body.setHasMore(true);
        body.setList(list);
        return body;
    }

    /**
     * Arguments map onto fetchTagGoods by position, not by name: type goes out as is_tmall,
     * segment as min_id, start as type, and search_type as search_type.
     */
    public void searchTmall(String keyword, int sort, int type, int segment, int start, int search_type, boolean retry) {
        if (!isViewAttached()) return;
        // Only a retry call shows the loading indicator here, but both outcomes below hide it
        // either way.
        if (retry) {
            view.showLoading();
        }

        // There is one cache entry per argument combination. For example, keyword "phone", sort 1,
        // type 0, segment 20, start 1 and search_type 2 give
        // "ProductPresenter.tb_search.phone.1.0.20.1.2".
        final String key = "ProductPresenter.tb_search." + keyword +
                "." + sort +
                "." + type +
                "." + segment +
                "." + start +
                "." + search_type;
        // The cache is checked first, with SEARCH_CACHE_TIME under firstCacheTimeoutSync. MapFunc
        // drops the CacheResult wrapper before pageTransformer runs, and concatMap passes each
        // page through decodeProducts before the ErrorTransformer step.
        Disposable d = model.fetchTagGoods(keyword, sort, type, segment, start, search_type)
                .compose(DataCache.getCache().transformObservable(key,
                        new TypeToken<PagedListResult<ProductListResponse.ProductItem>>() {}.getType(),
                        com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.SEARCH_CACHE_TIME)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.pageTransformer())
                .concatMap(new Function<PagedListResult<ProductListResponse.ProductItem>,
                        ObservableSource<PagedListResult<ProductListResponse.ProductItem>>>() {
                    @Override
                    public ObservableSource<PagedListResult<ProductListResponse.ProductItem>>
                    apply(PagedListResult<ProductListResponse.ProductItem> body) {
                        // decodeProducts changes the body in place and returns it, so this emits
                        // that same object once.
                        return Observable.just(decodeProducts(body));
                    }
                })
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object entity) {
                        // The cast relies on the chain emitting the decoded PagedListResult, which
                        // concatMap above produces for each successful item.
                        onSuccess((PagedListResult<ProductListResponse.ProductItem>)entity);
                    }

                    public void onSuccess(PagedListResult<ProductListResponse.ProductItem> list) {
                        // This search always reports page 0 to the view, while the other searches
                        // forward list.getPage().
                        view.showPage(list.getList(), 0);
                        view.hideLoading();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object error) {
                        onError((Throwable) error);
                    }


                    public void onError(Throwable e) {

                        // The key is removed before the view is told. A search repeated with the
                        // same arguments, even one started from within showError, therefore cannot
                        // be answered from that entry.
                        DataCache.getCache().remove(key);
                        view.hideLoading();
                        view.showError(e);
                    }
                });

        // 放到管理类中
        disposables.add(d);
    }


    /**
     * Arguments map onto fetchShopGoods by position: type is sent as is_owner, start as page_index
     * and segment as type.
     */
    public void searchGoods(String keyword, int sort, int type, int start, int segment, boolean retry) {
        if (!isViewAttached()) return;
        if (retry) {
            view.showLoading();
        }

        final String key = "ProductPresenter.jd_search." + keyword +
                "." + sort +
                "." + type +
                "." + start +
                "." + segment;
        Disposable d = model.fetchShopGoods(keyword, sort, type, start, segment)
                .compose(DataCache.getCache().transformObservable(key,
                        new TypeToken<PagedListResult<JdGoodsBean>>() {}.getType(),
                        com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.SEARCH_CACHE_TIME)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.pageTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object entity) {
                        onSuccess((PagedListResult<JdGoodsBean>) entity);
                    }

                    public void onSuccess(PagedListResult<JdGoodsBean> list) {
                        // Unlike searchTmall, this passes the view the page number the server
                        // returned, along with the list.
                        view.showPage(list.getList(), list.getPage());
                        view.hideLoading();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object error) {
                        onError((Throwable) error);
                    }

                    public void onError(Throwable e) {
                        DataCache.getCache().remove(key);
                        view.hideLoading();
                        view.showError(e);
                    }
                });

        // 放到管理类中
        disposables.add(d);
    }

    /**
     * fetchCategoryGoods receives start as page_index, segment as type and an empty pid. type is
     * not sent at all and only separates cache entries in the key below.
     */
    public void searchPdd(String keyword, int sort, int type, int start, int segment, boolean retry) {
        if (!isViewAttached()) return;
        if (retry) {
            view.showLoading();
        }

        final String key = "ProductPresenter.pdd_search." + keyword +
                "." + sort +
                "." + type +
                "." + start +
                "." + segment;
        Disposable d = model.fetchCategoryGoods(keyword, sort, start, segment, "")
                .compose(DataCache.getCache().transformObservable(key,
                        new TypeToken<PagedListResult<GoodsDetail>>() {}.getType(),
                        com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.SEARCH_CACHE_TIME)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.pageTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object entity) {
                        onSuccess((PagedListResult<GoodsDetail>) entity);
                    }

                    public void onSuccess(PagedListResult<GoodsDetail> list) {
                        // A message containing the fixed marker text sends the whole result to
                        // showMore instead of the list. A null message or any other text takes the
                        // normal showList path with the message and the page.
                        if (list.getMsg() != null && list.getMsg().contains("拼多多授权异常")) {
                            view.showMore(list);
                            view.hideLoading();
                        } else {
                            view.showList(list.getList(), list.getMsg(), list.getPage());
                            view.hideLoading();
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object error) {
                        onError((Throwable) error);
                    }

                    public void onError(Throwable e) {

                        DataCache.getCache().remove(key);
                        view.hideLoading();
                        view.showError(e);
                    }
                });

        // 放到管理类中
        disposables.add(d);
    }

    /**
     * start and segment reach fetchKeywordGoods as pageIndex and type. field is both sent and part
     * of the cache key, placed after sort.
     */
    public void searchVip(String keyword, String field, int sort, int start, int segment, boolean retry) {
        if (!isViewAttached()) return;
        if (retry) {
            view.showLoading();
        }

        final String key = "ProductPresenter.vip_search." + keyword +
                "." + sort +
                "." + field +
                "." + start +
                "." + segment;
        // The cache strategy and time match the other searches; only the vip_search key prefix and
        // the result type differ.
        Disposable d = model.fetchKeywordGoods(keyword, field, sort, start, segment)
                .compose(DataCache.getCache().transformObservable(key,
                        new TypeToken<PagedListResult<GoodsDetail2>>() {}.getType(),
                        com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.SEARCH_CACHE_TIME)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.pageTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object entity) {
                        onSuccess((PagedListResult<GoodsDetail2>) entity);
                    }

                    public void onSuccess(PagedListResult<GoodsDetail2> list) {
                        view.showList(list.getList(), list.getMsg(), list.getPage());
                        view.hideLoading();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object error) {
                        onError((Throwable) error);
                    }

                    public void onError(Throwable e) {

                        DataCache.getCache().remove(key);
                        view.hideLoading();
                        view.showError(e);
                    }
                });

        // 放到管理类中
        disposables.add(d);
    }

    /**
     * This follows the same pattern as the other searches, without extra flags: start becomes
     * page_index and segment becomes type in fetchSearchGoods.
     */
    public void searchSuning(String keyword, int sort, int start, int segment, boolean retry) {
        if (!isViewAttached()) return;
        if (retry) {
            view.showLoading();
        }

        final String key = "ProductPresenter.suning_search." + keyword +
                "." + sort +
                "." + start +
                "." + segment;
        Disposable d = model.fetchSearchGoods(keyword, sort, start, segment)
                .compose(DataCache.getCache().transformObservable(key,
                        new TypeToken<PagedListResult<ProductDetail>>() {}.getType(),
                        com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.SEARCH_CACHE_TIME)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.pageTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object entity) {
                        onSuccess((PagedListResult<ProductDetail>) entity);
                    }

                    public void onSuccess(PagedListResult<ProductDetail> list) {
                        view.showList(list.getList(), list.getMsg(), list.getPage());
                        view.hideLoading();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object error) {
                        onError((Throwable) error);
                    }

                    public void onError(Throwable e) {

                        DataCache.getCache().remove(key);
                        view.hideLoading();
                        view.showError(e);
                    }
                });

        // 放到管理类中
        disposables.add(d);
    }

    /**
     * No cache is used here, so the user's status is always fetched fresh. The status is fetched
     * on the io scheduler, so status 1's tap on the search button comes after this tap has ended.
     */
    public void loadUserProfile() {
        // Unlike the searches, this shows the loading indicator on every attached call, with no
        // retry flag.
        if (!isViewAttached()) return;

        view.showLoading();
        // The explicit schedulers ask for the subscription on the io scheduler and deliver both
        // callbacks on the Android main thread, where view methods that touch the screen have to
        // run.
        Disposable d = model.fetchPddAuthStatus()
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object entity) {
                        onSuccess((UrlStatus) entity);
                    }

                    public void onSuccess(UrlStatus status) {
                        // The UrlStatus object goes to the view as it is; the presenter does not
                        // inspect it.
                        view.showResult(status);
                        view.hideLoading();
                    }
                }, new Consumer() {
                    public void accept(Object error) {
                        onError((Throwable) error);
                    }

                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showError(e);
                    }
                });
        // 放到管理类中
        disposables.add(d);
    }

    /**
     * page is passed as the id to fetchGoodsPage and from there to loadhotwords. The result is not
     * cached.
     */
    public void loadCategories(int page) {
        if (!isViewAttached()) return;

        view.showLoading();
        Disposable d = model.fetchGoodsPage(page)
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object entity) {
                        onSuccess((List<SearchKeywordBean>) entity);
                    }

                    public void onSuccess(List<SearchKeywordBean> categories) {
                        view.showResult(categories);
                        view.hideLoading();
                    }
                }, new Consumer() {
                    public void accept(Object error) {
                        onError((Throwable) error);
                    }

                    // A failure only hides the indicator; showError is not called, so the view
                    // receives no message.
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }
                });
        disposables.add(d);
    }
}
