/*
 * Loads a user's order lists for several shopping platforms and runs item searches, passing each
 * result to the attached GoodsView. Most public queries follow one path: check the view,
 * optionally show loading, call one GoodsModel method, pass the stream through a DataCache cache
 * transformer keyed by method prefix, user id and paging or query, unwrap the CacheResult, apply
 * an RxTransformers step and ErrorTransformer, then show the data or the error and hide loading.
 * queryTaobaoOrders, queryEleMeOrders, queryJdOrders and queryPddOrders record their last page in
 * fields that queryOrderList reads later to evict one cached page after a code lookup.
 * searchUserOrders also rewrites each item's image and price fields in prepareImages before
 * display.
 */
package com.zenleno.app.user.presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.google.gson.reflect.TypeToken;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.BalanceRecordBean;
import com.zenleno.app.bean.DetailImageItem;
import com.zenleno.app.bean.DouYinListBean;
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.bean.JdOrderBean;
import com.zenleno.app.bean.OrderDetail;
import com.zenleno.app.bean.OrderItem;
import com.zenleno.app.bean.OrderRecordBean;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.PagedResponse;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.bean.PromotionInfo;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.entity.TaobaoOrder;
import com.zenleno.app.entity.config.GiftOrder;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.view.GoodsContract;
import com.zenleno.app.data.remote.GoodsRemoteSource;
import com.zenleno.app.rx.ErrorTransformer;
import com.zenleno.app.utils.ImageTagParser;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the user's order lists and item searches. Every public method returns at once when
 * isViewAttached() is false. Each method adds its subscription to disposables, so release() cancels
 * all requests still in flight.
 */
public class UserOrderPresenter extends BasePresenter<GoodsContract.GoodsView> {

    /**
     * Last Taobao page and size, read by queryOrderList to rebuild the Taobao cache key.
     * queryTaobaoOrders and queryEleMeOrders both write them. Until either runs, they stay at 1
     * and 2, so an early eviction targets the key ending ".1.2".
     */
    private int pageIndex = 1;
    private int pageSize = 2;
    /**
     * Page and size of the last JD query, used by queryOrderList to rebuild the JD cache key.
     */
    private int jdPageIndex = 1;
    private int jdPageSize = 2;
    /**
     * Page and size of the last PDD query, used by queryOrderList to rebuild the PDD cache key.
     */
    private int pddPageIndex = 1;
    private int pddPageSize = 2;

    /**
     * Every query goes through this one model instance. Go by the call each method makes, not by
     * the model method's name; for example, queryPddOrders calls loadComments.
     */
    private GoodsContract.GoodsModel orderModel = new GoodsRemoteSource();
    /**
     * Holds every subscription this presenter starts. In RxJava, once a CompositeDisposable is
     * disposed, any later add() disposes the added item at once. After release(), a new query
     * therefore starts its request and is cancelled immediately.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Cancels all in-flight requests. The presenter can't be reused afterwards, because the
     * container stays disposed and no new one is created.
     */
    public void release() {
        disposables.dispose();
    }

    /**
     * 按口令（tkl）查询订单，并清除对应平台的订单列表缓存
     */
    public void queryOrderList(int kind, int type, String tkl, boolean pullToRefresh) {
        if (!isViewAttached()) {
            return;
        }
        // Loading is only shown for a pull-to-refresh, but hideLoading is still called on both
        // success and error, so the view must tolerate a hide without a prior show.
        if (pullToRefresh) {
            view.showLoading();
        }
        // The request runs on the io scheduler; the success and error callbacks come back on the
        // main thread, since they update the list and show toasts.
        io.reactivex.disposables.Disposable disposable =
            orderModel.loadGoodsByKey(type, tkl).compose(RxTransformers.baseTransformer())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .concatMap(new Function<Object, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Object data) {
                        // Only a List result can trigger eviction. Any other value is passed on
                        // unchanged with no cache changes.
                        if (data instanceof List) {
                            ArrayList list1 = (ArrayList) data;
                            // An empty list skips eviction and is still forwarded below, so the
                            // success callback runs for it too.
                            if (list1.size() >= 1) {
                                // 首项标识平台：1 淘宝，2 京东，3 拼多多
                                if (list1.get(0).equals("1")) {
                                    String cacheKey = "UserOrderPresenter.queryTaobao." + UserInfo.getUserIdString() + "." + pageIndex + "." + pageSize;
                                    if (DataCache.getCache().containsKey(cacheKey)) {
                                        DataCache.getCache().remove(cacheKey);
                                    }
                                }
                                if (list1.get(0).equals("2")) {
                                    // Must match the key format in queryJdOrders. jdPageIndex and
                                    // jdPageSize hold the page last requested by queryJdOrders
                                    // (or 1 and 2).
                                    String cacheKey = "UserOrderPresenter.queryJDOrder." + UserInfo.getUserIdString() + "." + jdPageIndex + "." + jdPageSize;
                                    if (DataCache.getCache().containsKey(cacheKey)) {
                                        DataCache.getCache().remove(cacheKey);
                                    }
                                }
                                if (list1.get(0).equals("3")) {
                                    // Must match the key format in queryPddOrders. pddPageIndex
                                    // and pddPageSize hold the page last requested by
                                    // queryPddOrders (or 1 and 2).
                                    String cacheKey = "UserOrderPresenter.queryPddOrder." + UserInfo.getUserIdString() + "." + pddPageIndex + "." + pddPageSize;
                                    if (DataCache.getCache().containsKey(cacheKey)) {
                                        DataCache.getCache().remove(cacheKey);
                                    }
                                }
                            }
                        }

                        // Emits the original value once and completes, so concatMap forwards
                        // exactly what loadGoodsByKey produced. The eviction above has no effect
                        // on the value.
                        return Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(
                                ObservableEmitter<Object> e
                            ) {
                                e.onNext(data);
                                e.onComplete();
                            }
                        });
                    }
                }).compose(ErrorTransformer.create())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object data) {
                        // The response content is not handed to the view. Only the kind and the
                        // code string the caller passed in reach showCode.
                        view.showCode(kind, tkl);
                        view.hideLoading();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) {
                        // The error callback is declared with a raw Consumer, so the argument
                        // arrives as Object and is cast to Throwable before use.
                        handleError((Throwable) throwable);
                    }

                    public void handleError(
                            Throwable throwable
                    ) {
                        view.showError(throwable);
                        view.hideLoading();
                    }
                });
        disposables.add(disposable);
    }


    /**
     * Gift-order list cached per user under one key with no paging. It uses TEN_MINUTES, the
     * longest timeout here, and no query clears this key.
     */
    public void queryOrders(boolean pullToRefresh) {
        if (isViewAttached() == false) {
            return;
        }
        if (pullToRefresh) {
            view.showLoading();
        }
        io.reactivex.disposables.Disposable disposable =
                orderModel.loadCategories().compose(DataCache.getCache()
                        .transformObservable("UserOrderPresenter.query." + UserInfo.getUserIdString(), new TypeToken<ApiResult<List<GiftOrder>>>() {
                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TEN_MINUTES)))
                    .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                    .compose(RxTransformers.baseTransformer()).compose(ErrorTransformer.create())
                    .subscribe(new Consumer<List<GiftOrder>>() {
                        @Override
                        public void accept(List<GiftOrder> giftOrders) {
                            view.showItems(giftOrders);
                            view.hideLoading();
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) {
                            handleError((Throwable) throwable);
                        }

                        public void handleError(
                                Throwable throwable
                        ) {
                            view.showError(throwable);
                            view.hideLoading();
                        }
                    });
        disposables.add(disposable);
    }

    /**
     * The key includes type as well as page and size, so each type has its own cache entry. These
     * values are not stored in fields, so queryOrderList never evicts Meituan pages.
     */
    public void queryMeituanOrders(int type, int page_number, int page_size, boolean pullToRefresh) {
        if (isViewAttached() == false) {
            return;
        }
        if (pullToRefresh) {
            view.showLoading();
        }
        io.reactivex.disposables.Disposable disposable =
                orderModel.loadGoodsPage(type, page_number, page_size).compose(DataCache.getCache()
                .transformObservable("UserOrderPresenter.queryMeituan." + UserInfo.getUserIdString() + "." + type + "." + page_number + "." + page_size, new TypeToken<ApiResult<List<BalanceRecordBean>>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TWO_MINUTES)))
                    .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                    .compose(RxTransformers.baseTransformer()).compose(ErrorTransformer.create())
                    .subscribe(new Consumer<List<BalanceRecordBean>>() {
                        @Override
                        public void accept(List<BalanceRecordBean> balanceRecordBeans) {
                            view.showItems(balanceRecordBeans);
                            view.hideLoading();
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) {
                            handleError((Throwable) throwable);
                        }

                        public void handleError(
                                Throwable throwable
                        ) {
                            view.showError(throwable);
                            view.hideLoading();
                        }
                    });
        disposables.add(disposable);
    }

    public void queryTaobaoOrders(int page, int size, boolean pullToRefresh) {
        if (!isViewAttached()) {
            return;
        }
        if (pullToRefresh) {
            view.showLoading();
        }
        // The page fields are set before the request starts, so a queryOrderList that runs while
        // this request is in flight already targets this page's key.
        this.pageIndex = page;
        this.pageSize = size;
        // Kept in a final local so the error handler below can remove exactly the key this call
        // used, even if pageIndex changes before the error arrives.
        final String cacheKey = "UserOrderPresenter.queryTaobao." + UserInfo.getUserIdString() + "." + page + "." + size;
        io.reactivex.disposables.Disposable disposable =
                orderModel.loadGoods(page, size).compose(DataCache.getCache()
                    .transformObservable(cacheKey, new TypeToken<ApiResult<List<TaobaoOrder>>>() {
                    }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TWO_MINUTES)))
                    .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                    .compose(RxTransformers.baseTransformer()).compose(ErrorTransformer.create())
                    .subscribe(new Consumer<List<TaobaoOrder>>() {
                        @Override
                        public void accept(List<TaobaoOrder> giftOrders) {
                            view.showItems(giftOrders);
                            view.hideLoading();
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) {
                            handleError((Throwable) throwable);
                        }

                        public void handleError(Throwable throwable) {
                            // Removing the entry on failure makes the next call for this page go
                            // to the model instead of reading a cached value for the key.
                            DataCache.getCache().remove(cacheKey);
                            view.showError(throwable);
                            view.hideLoading();
                        }
                    });
        disposables.add(disposable);
    }

    /**
     * The raw query text is part of the key, so each distinct query string gets its own entry.
     * This query uses the shortest cache timeout, ONE_MINUTE.
     */
    public void searchOrders(String query, boolean pullToRefresh) {
        if (!isViewAttached()) {
            return;
        }
        if (pullToRefresh) {
            view.showLoading();
        }
        io.reactivex.disposables.Disposable disposable =
                orderModel.loadGoodsByName(query).compose(DataCache.getCache().transformObservable("UserOrderPresenter.searchOrder." + UserInfo.getUserIdString() + "." + query, new TypeToken<ApiResult<List<TaobaoOrder>>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.ONE_MINUTE)))
                    .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                    .compose(RxTransformers.baseTransformer()).compose(ErrorTransformer.create())
                    .subscribe(new Consumer<List<TaobaoOrder>>() {
                        @Override
                        public void accept(List<TaobaoOrder> giftOrders) {
                            view.showItems(giftOrders);
                            view.hideLoading();
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) {
                            handleError((Throwable) throwable);
                        }

                        public void handleError(
                                Throwable throwable
                        ) {
                            view.showError(throwable);
                            view.hideLoading();
                        }
                    });
        disposables.add(disposable);
    }

    public void queryJdOrders(int page, int size, boolean pullToRefresh) {
        if (!isViewAttached()) {
            return;
        }
        if (pullToRefresh) {
            view.showLoading();
        }
        this.jdPageIndex = page;
        this.jdPageSize = size;
        io.reactivex.disposables.Disposable disposable = orderModel.loadOrders(page, size)
                .compose(DataCache.getCache().transformObservable("UserOrderPresenter.queryJDOrder." + UserInfo.getUserIdString() + "." + page + "." +
                        size, new TypeToken<ApiResult<List<JdOrderBean>>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TWO_MINUTES)))
                    .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                    .compose(RxTransformers.baseTransformer()).compose(ErrorTransformer.create())
                    .subscribe(new Consumer<List<JdOrderBean>>() {
                        @Override
                        public void accept(List<JdOrderBean> giftOrders) {
                            view.showItems(giftOrders);
                            view.hideLoading();
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) {
                            handleError((Throwable) throwable);
                        }

                        public void handleError(
                                Throwable throwable
                        ) {
                            view.showError(throwable);
                            view.hideLoading();
                        }
                    });
        disposables.add(disposable);
    }

    public void queryPddOrders(int page, int size, boolean pullToRefresh) {
        if (!isViewAttached()) {
            return;
        }
        if (pullToRefresh) {
            view.showLoading();
        }
        this.pddPageIndex = page;
        this.pddPageSize = size;
        io.reactivex.disposables.Disposable disposable = orderModel.loadComments(page, size)
                .compose(DataCache.getCache().transformObservable("UserOrderPresenter.queryPddOrder." + UserInfo.getUserIdString() + "." + page + "." +
                        size, new TypeToken<ApiResult<List<OrderItem>>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TWO_MINUTES)))
                    .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                    .compose(RxTransformers.baseTransformer()).compose(ErrorTransformer.create())
                    .subscribe(new Consumer<List<OrderItem>>() {
                        @Override
                        public void accept(List<OrderItem> giftOrders) {
                            view.showItems(giftOrders);
                            view.hideLoading();
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) {
                            handleError((Throwable) throwable);
                        }

                        public void handleError(
                                Throwable throwable
                        ) {
                            view.showError(throwable);
                            view.hideLoading();
                        }
                    });
        disposables.add(disposable);
    }

    /**
     * Page and size are not recorded, so queryOrderList never evicts these entries. They expire
     * only by the two-minute timeout.
     */
    public void queryFansOrders(int page, int size, boolean pullToRefresh) {
        if (!isViewAttached()) {
            return;
        }
        if (pullToRefresh) {
            view.showLoading();
        }
        io.reactivex.disposables.Disposable disposable = orderModel.loadRecords(page, size)
                .compose(DataCache.getCache().transformObservable("UserOrderPresenter.queryFansOrder." + UserInfo.getUserIdString() + "." + page + "." +
                        size, new TypeToken<ApiResult<List<OrderRecordBean>>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TWO_MINUTES)))
                    .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                    .compose(RxTransformers.baseTransformer()).compose(ErrorTransformer.create())
                    .subscribe(new Consumer<List<OrderRecordBean>>() {
                        @Override
                        public void accept(List<OrderRecordBean> giftOrders) {
                            view.showItems(giftOrders);
                            view.hideLoading();
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) {
                            handleError((Throwable) throwable);
                        }

                        public void handleError(
                                Throwable throwable
                        ) {
                            view.showError(throwable);
                            view.hideLoading();
                        }
                    });
        disposables.add(disposable);
    }

    /**
     * Ele.me orders. This also overwrites pageIndex and pageSize, so a later queryOrderList will
     * evict Taobao pages using Ele.me's page numbers.
     */
    public void queryEleMeOrders(int page, int size, boolean pullToRefresh) {
        if (!isViewAttached()) {
            return;
        }
        if (pullToRefresh) {
            view.showLoading();
        }
        // pageIndex and pageSize are shared with queryTaobaoOrders. Whichever of the two ran last
        // decides which Taobao key queryOrderList removes. After queryEleMeOrders(2, 10, ...), for
        // example, it removes the Taobao key ending ".2.10".
        this.pageIndex = page;
        this.pageSize = size;
        final String cacheKey = "UserOrderPresenter.queryEleMeOrder." + UserInfo.getUserIdString() + "." + page + "." +
                size;
        io.reactivex.disposables.Disposable disposable =
                orderModel.loadFavorites(page, size).compose(DataCache.getCache()
                .transformObservable(cacheKey, new TypeToken<ApiResult<List<TaobaoOrder>>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TWO_MINUTES)))
                    .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                    .compose(RxTransformers.baseTransformer()).compose(ErrorTransformer.create())
                    .subscribe(new Consumer<List<TaobaoOrder>>() {
                        @Override
                        public void accept(List<TaobaoOrder> giftOrders) {
                            view.showItems(giftOrders);
                            view.hideLoading();
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) {
                            handleError((Throwable) throwable);
                        }

                        public void handleError(
                                Throwable throwable
                        ) {
                            // As in queryTaobaoOrders, the key for this page is dropped on failure
                            // so a retry reaches the model.
                            DataCache.getCache().remove(cacheKey);
                            view.showError(throwable);
                            view.hideLoading();
                        }
                    });
        disposables.add(disposable);
    }

    /**
     * Cached per user and page for two minutes. The page is not recorded, so queryOrderList never
     * clears it.
     */
    public void queryVipOrders(int page, int size, boolean pullToRefresh) {
        if (!isViewAttached()) {
            return;
        }
        if (pullToRefresh) {
            view.showLoading();
        }

        io.reactivex.disposables.Disposable disposable =
                orderModel.loadHistory(page, size).compose(DataCache.getCache()
                .transformObservable("UserOrderPresenter.queryVipOrder." + UserInfo.getUserIdString() + "." + page + "." +
                        size, new TypeToken<ApiResult<List<OrderDetail>>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TWO_MINUTES)))
                    .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                    .compose(RxTransformers.baseTransformer()).compose(ErrorTransformer.create())
                    .subscribe(new Consumer<List<OrderDetail>>() {
                        @Override
                        public void accept(List<OrderDetail> orderDetails) {
                            view.showItems(orderDetails);
                            view.hideLoading();
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) {
                            handleError((Throwable) throwable);
                        }

                        public void handleError(Throwable throwable) {
                            view.showError(throwable);
                            view.hideLoading();
                        }
                    });
        disposables.add(disposable);
    }

    /**
     * Same flow as queryVipOrders, using loadBanners and PromotionInfo items.
     */
    public void querySuningOrders(int page, int size, boolean pullToRefresh) {
        if (!isViewAttached()) {
            return;
        }
        if (pullToRefresh) {
            view.showLoading();
        }

        io.reactivex.disposables.Disposable disposable =
                orderModel.loadBanners(page, size).compose(DataCache.getCache()
                .transformObservable("UserOrderPresenter.querySuningOrder." + UserInfo.getUserIdString() + "." + page + "." +
                        size, new TypeToken<ApiResult<List<PromotionInfo>>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TWO_MINUTES)))
                    .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                    .compose(RxTransformers.baseTransformer()).compose(ErrorTransformer.create())
                    .subscribe(new Consumer<List<PromotionInfo>>() {
                        @Override
                        public void accept(List<PromotionInfo> promotionInfos) {
                            view.showItems(promotionInfos);
                            view.hideLoading();
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) {
                            handleError((Throwable) throwable);
                        }

                        public void handleError(Throwable throwable) {
                            view.showError(throwable);
                            view.hideLoading();
                        }
                    });
        disposables.add(disposable);
    }

    /**
     * Same flow as the other paged queries, but cached for FIVE_MINUTES.
     */
    public void queryDouYinOrders(int page, int size, boolean pullToRefresh) {
        if (!isViewAttached()) {
            return;
        }
        if (pullToRefresh) {
            view.showLoading();
        }

        io.reactivex.disposables.Disposable disposable =
                orderModel.loadNotices(page, size).compose(DataCache.getCache()
                .transformObservable("UserOrderPresenter.queryDouYinOrder." + UserInfo.getUserIdString() + "." + page + "." +
                        size, new TypeToken<ApiResult<List<DouYinListBean>>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.FIVE_MINUTES)))
                    .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                    .compose(RxTransformers.baseTransformer()).compose(ErrorTransformer.create())
                    .subscribe(new Consumer<List<DouYinListBean>>() {
                        @Override
                        public void accept(List<DouYinListBean> douYinListBeans) {
                            view.showItems(douYinListBeans);
                            view.hideLoading();
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) {
                            handleError((Throwable) throwable);
                        }

                        public void handleError(Throwable throwable) {
                            view.showError(throwable);
                            view.hideLoading();
                        }
                    });
        disposables.add(disposable);
    }

    public void searchUserOrders(String query,boolean pullToRefresh) {
        if (!isViewAttached()) {
            return;
        }
        if(pullToRefresh){
            view.showLoading();
        }

        // The key holds only the query, with no user id, so every user shares one entry per query
        // string. It uses the Sync variant of the cache-first timeout strategy.
        io.reactivex.disposables.Disposable disposable = orderModel.loadAddress(query)
                .compose(DataCache.getCache().transformObservable("UserOrderPresenter.search." + query,
                        new TypeToken<PagedResponse>() {}.getType(),
                        com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.TWO_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.extraTransformer())
                .concatMap(new Function<PagedResponse, ObservableSource<PagedResponse>>() {
                    @Override
                    public ObservableSource<PagedResponse> apply(PagedResponse pagedResponse) {
                        // prepareImages changes the response in place and returns the same object.
                        // concatMap with just() emits it once, so order is kept.
                        return Observable.just(prepareImages(pagedResponse));
                    }
                })
                .compose(ErrorTransformer.create())
                .subscribe(this::onOrdersLoaded, this::onOrdersError);
        disposables.add(disposable);
    }

    /**
     * Fills in the display fields for each item. The success flag, used as the prepared flag, makes
     * a second call, such as on a cached response that was already prepared, return without
     * changes, so URLs are not given a second "http:" prefix.
     */
    private PagedResponse prepareImages(PagedResponse pagedResponse) {
        // Callers need a non-null response with non-null data. The loop reads getData().size()
        // without a check.
        if (pagedResponse.isSuccess()) {
            // already prepared
            return pagedResponse;
        }
        List<ProductListResponse.ProductItem> items = pagedResponse.getData();
        for (int i = 0, size = items.size(); i < size; ++i) {
            // images holds every tag parsed from the description, and detailImages holds only
            // those kept by the filters below. Both start empty for each item, so an item with no
            // description gets an empty extra list.
            List<DetailImageItem> images = new ArrayList<>();
            List<DetailImageItem> detailImages = new ArrayList<>();
            ProductListResponse.ProductItem item = items.get(i);
            String detailImg = item.getPcDescContent();
            if (!StringUtils.isEmptyObject(detailImg)) {
                images.addAll(ImageTagParser.parseImageTags(detailImg));
                for (DetailImageItem image : images) {
                    // An image is kept only if its URL does not contain "spaceball.gif", ends in
                    // .jpg, .png or .gif in any letter case, and has a non-zero height and a width
                    // of at least 100. For example, width 80 is dropped, and width 750 with height
                    // 0 is dropped.
                    if (!image.getUrl().contains("spaceball.gif")) {
                        if (image.getUrl().toLowerCase().endsWith(".jpg") || image.getUrl().toLowerCase().endsWith(".png") || image.getUrl().toLowerCase().endsWith(".gif")) {
                            if (image.getWidth() != 0 && image.getHeight() != 0) {
                                if (image.getWidth() >= 100) {
                                    // The URL is changed on the parsed object itself, so the kept
                                    // image carries the prefixed URL.
                                    image.setUrl("http:" + image.getUrl());
                                    detailImages.add(image);
                                }
                            }
                        }
                    }
                }
            }
            // The original picture is read once, before setItemPic replaces it. Both suffixed
            // variants are then built from the unsuffixed value rather than one from the other.
            String itemPic = item.getItemPic();
            item.setExtraList(detailImages);
            item.setItemPic(StringUtils.addPrimaryImageSuffix(itemPic));
            item.setItemPic600(StringUtils.addSecondaryImageSuffix(itemPic));

            // Formatted copies go into the F fields, and the raw price and sale values are left
            // unchanged.
            item.setItemPriceF(NumberFormatUtils.stripZeros(item.getItemPrice()));
            item.setItemSaleF(NumberFormatUtils.formatCount(item.getItemSale()));
            item.setItemEndPriceF(NumberFormatUtils.stripZeros(item.getItemEndPrice()));
        }
        pagedResponse.setSuccess(true);
        // Sets back the same list instance that was edited in place.
        pagedResponse.setData(items);

        return pagedResponse;
    }

    private void onOrdersLoaded(PagedResponse pagedResponse) {
        // The response message is shown as the list title next to the prepared items.
        view.showItemsWithTitle(pagedResponse.getData(), pagedResponse.getMsg());
        view.hideLoading();
    }

    private void onOrdersError(Throwable throwable) {
        // hideLoading runs before showError here, the reverse of the anonymous error handlers
        // above.
        view.hideLoading();
        view.showError(throwable);
    }

    /**
     * Paged JD item search. The key uses the "ProductPresenter.searchJDItem." prefix plus the
     * query and no user id, so any code that builds the same string reads the same entry.
     */
    public void searchJdItems(String query,boolean pullToRefresh) {
        if (!isViewAttached()) {
            return;
        }
        if(pullToRefresh){
            view.showLoading();
        }
        io.reactivex.disposables.Disposable disposable =
                orderModel.loadCart(query).compose(DataCache.getCache().transformObservable("ProductPresenter.searchJDItem." + query, new TypeToken<PagedListResult<JdGoodsBean
                        >>() {
                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.TWO_MINUTES)))
                        .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                        .compose(RxTransformers.pageTransformer())
                        .compose(ErrorTransformer.create())
                        .subscribe(this::onJdItemsLoaded, this::onJdItemsError);
        disposables.add(disposable);
    }

    private void onJdItemsLoaded(PagedListResult pagedListResult) {
        // The handler takes a raw PagedListResult, so the list reaches the view without an element
        // type.
        view.showItemsWithTitle(pagedListResult.getList(), pagedListResult.getMsg());
        view.hideLoading();
    }

    private void onJdItemsError(Throwable throwable) {
        view.hideLoading();
        view.showError(throwable);
    }

    /**
     * Same as searchJdItems, but it calls loadProfile and deserializes GoodsDetail entries under
     * the "ProductPresenter.searchPddItem." key.
     */
    public void searchPddItems(String query,boolean pullToRefresh) {
        if (!isViewAttached()) {
            return;
        }
        if(pullToRefresh){
            view.showLoading();
        }

        io.reactivex.disposables.Disposable disposable =
                orderModel.loadProfile(query).compose(DataCache.getCache().transformObservable
                        ("ProductPresenter.searchPddItem." + query, new TypeToken<PagedListResult<GoodsDetail>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.TWO_MINUTES)))
                    .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                    .compose(RxTransformers.pageTransformer())
                    .compose(ErrorTransformer.create())
                    .subscribe(this::onPddItemsLoaded, this::onPddItemsError);
        disposables.add(disposable);
    }

    private void onPddItemsLoaded(PagedListResult pagedListResult) {
        // Shows the page's list with its message as the title, then hides loading.
        view.showItemsWithTitle(pagedListResult.getList(), pagedListResult.getMsg());
        view.hideLoading();
    }

    private void onPddItemsError(Throwable throwable) {
        view.hideLoading();
        view.showError(throwable);
    }

    /**
     * VIP item lookup. It returns a single GoodsDetail2 through baseTransformer, not a paged list.
     */
    public void searchVipItems(String query,boolean pullToRefresh) {
        if (!isViewAttached()) {
            return;
        }
        if(pullToRefresh){
            view.showLoading();
        }

        io.reactivex.disposables.Disposable disposable =
                orderModel.loadDetail(query).compose(DataCache.getCache().transformObservable
                        ("ProductPresenter.searchVipItem." + query, new TypeToken<ApiResult<GoodsDetail2>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.TWO_MINUTES)))
                    .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                    .compose(RxTransformers.baseTransformer())
                    .compose(ErrorTransformer.create())
                    .subscribe(this::onVipItemsLoaded, this::onVipItemsError);
        disposables.add(disposable);
    }

    /**
     * Shows a single item, not a list, so the view must handle showItem for this search.
     */
    private void onVipItemsLoaded(GoodsDetail2 goodsDetail) {
        view.showItem(goodsDetail);
        view.hideLoading();
    }

    private void onVipItemsError(Throwable throwable) {
        // Same order as the other private error handlers: hide loading first, then report the
        // error.
        view.hideLoading();
        view.showError(throwable);
    }
}
