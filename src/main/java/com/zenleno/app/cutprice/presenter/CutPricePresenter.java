/*
 * Loads cut-price lists and sends cut-price actions for one attached view, each through the same
 * RxJava chain. Every public method checks that a view is attached, calls the repository, and
 * wraps the result in a cache keyed by method name and arguments, each with its own timeout. It
 * then unwraps the cache and API wrappers and subscribes two callbacks that report to the view and
 * hide loading. All subscriptions share one CompositeDisposable, so attachView must come before
 * any load, and dispose cancels every request still in flight.
 */
package com.zenleno.app.cutprice.presenter;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.google.gson.reflect.TypeToken;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.ChatMessage;
import com.zenleno.app.bean.CutPrice;
import com.zenleno.app.bean.CutPriceGoods;
import com.zenleno.app.bean.CutPriceHelpUser;
import com.zenleno.app.bean.CutPriceOrder;
import com.zenleno.app.cutprice.contract.CutPriceContract;
import com.zenleno.app.cutprice.remote.CutPriceRemoteRepository;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.rx.ErrorTransformer;
import com.zenleno.app.mvp.BasePresenter;

import java.util.List;

public class CutPricePresenter extends BasePresenter<CutPriceContract.View2> {
    /**
     * Always the remote repository, built once in the constructor and used by every load method.
     */
    private CutPriceContract.CutPriceRepository dataSource;
    /**
     * Holds every subscription this presenter makes until dispose; RxJava disposes anything added
     * after that at once, so a load called after dispose is cancelled as soon as it is added.
     */
    private CompositeDisposable disposables;

    public CutPricePresenter(Context context) {
        dataSource = new CutPriceRemoteRepository(context);
        disposables = new CompositeDisposable();
    }

    /**
     * Cancels all pending requests together, so none of their callbacks reach the view afterwards;
     * new loads on this presenter are cancelled immediately from then on.
     */
    public void dispose() {
        disposables.dispose();
    }

    //我领取的砍价商品
    public void loadMyCutPriceOrders(int page) {
        // Without an attached view nothing is requested and no callback runs, so the view sees
        // neither an error nor a loading change.
        if (!isViewAttached()) {
            return;
        }
        // Type 2 asks for the orders the user took. The key holds only the page, so page 3 is
        // cached under CutPricePresenter.getMyCutPriceOrder.3 for five minutes.
        Disposable disposable = dataSource.getMyCutPriceOrders(2,page)
                .compose(
                        DataCache.<ApiResult<List<CutPriceOrder>>>getCache().transformObservable
                                ("CutPricePresenter.getMyCutPriceOrder." + page, new TypeToken<ApiResult<List<CutPriceOrder>>>() {
                                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.FIVE_MINUTES))
                )
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(this::onOrdersLoaded, this::onOrdersError);
        disposables.add(disposable);
    }

    /**
     * Receives the bare list once the cache and ApiResult wrappers are gone; the four list loads
     * never call showLoading themselves, yet both of their callbacks hide it.
     */
    private void onOrdersLoaded(List data) {
        view.showData(data);
        view.hideLoading();
    }

    /**
     * Any failure from the chain, including those passed on by the error transformer, ends here,
     * and loading is hidden on failure just as on success.
     */
    private void onOrdersError(Throwable e) {
        view.showError(e);
        view.hideLoading();
    }

    //砍价设置的的商品列表
    public void loadMyCutPrices(final String token, int page) {
        if (!isViewAttached()) {
            return;
        }
        // The cache key uses the token passed in and the page number. Each page for a token is
        // therefore cached separately for one minute.
        Disposable disposable = dataSource.getMyCutPrices(1,page)
                .compose(
                        DataCache.<ApiResult<List<CutPrice>>>getCache().transformObservable
                                ("CutPricePresenter.getMyCutPrice."+token+"."+page, new TypeToken<ApiResult<List<CutPrice>>>() {
                                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.ONE_MINUTE))
                )
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(this::onCutPricesLoaded, this::onCutPricesError);
        disposables.add(disposable);
    }

    private void onCutPricesLoaded(List data) {
        view.showData(data);
        view.hideLoading();
    }

    private void onCutPricesError(Throwable e) {
        view.showError(e);
        view.hideLoading();
    }

    //砍价商品列表
    public void loadGoodsList(int page) {
        if (!isViewAttached()) {
            return;
        }
        // Type 0 requests the goods list. The cache key includes the page number, so each page
        // is cached separately for five minutes.
        Disposable disposable = dataSource.getGoodsList(0,page)
                .compose(
                        DataCache.<ApiResult<List<CutPriceGoods>>>getCache().transformObservable
                                ("CutPricePresenter.getGoodsList." + page, new TypeToken<ApiResult<List<CutPriceGoods>>>() {
                                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.FIVE_MINUTES))
                )
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(this::onGoodsLoaded, this::onGoodsError);
        disposables.add(disposable);
    }

    private void onGoodsLoaded(List data) {
        view.showData(data);
        view.hideLoading();
    }

    private void onGoodsError(Throwable e) {
        view.showError(e);
        view.hideLoading();
    }

    //帮助砍价列表
    public void loadHelpUsers(int orderId, int page) {
        if (!isViewAttached()) {
            return;
        }
        // Type 3 is sent with the order id, and the key holds both values: order 42, page 1
        // becomes CutPricePresenter.getHelpUserList.42.1 for one minute.
        Disposable disposable = dataSource.getHelpUserList(3,orderId, page)
                .compose(
                        DataCache.<ApiResult<List<CutPriceHelpUser>>>getCache().transformObservable("CutPricePresenter.getHelpUserList." + orderId + "." + page, new TypeToken<ApiResult<List<CutPriceHelpUser>>>() {
                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.ONE_MINUTE))
                )
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(this::onHelpUsersLoaded, this::onHelpUsersError);
        disposables.add(disposable);
    }

    private void onHelpUsersLoaded(List data) {
        view.showData(data);
        view.hideLoading();
    }

    private void onHelpUsersError(Throwable e) {
        view.showError(e);
        view.hideLoading();
    }

    //砍价商品列表下单砍价
    public void startCutPrice(int type, int level) {
        if (!isViewAttached()) {
            return;
        }
        // Unlike the list loads, the three single-result actions show loading first, and each of
        // their callbacks hides it again.
        view.showLoading();
        // The key holds only level, so type does not affect which cache entry is used; level 5
        // maps to CutPricePresenter.startCutPrice.5 for one minute.
        Disposable disposable = dataSource.startCutPrice(type, level)
                .compose(
                        DataCache.<ApiResult<CutPrice>>getCache().transformObservable("CutPricePresenter.startCutPrice." + level, new TypeToken<ApiResult<CutPrice>>() {
                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.ONE_MINUTE))
                )
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(this::onCutPriceStarted, this::onCutPriceStartError);
        disposables.add(disposable);
    }

    /**
     * The single CutPrice goes to showResult, keeping it apart from the lists sent through
     * showData.
     */
    private void onCutPriceStarted(CutPrice data) {
        view.showResult(data);
        view.hideLoading();
    }

    private void onCutPriceStartError(Throwable e) {
        view.showError(e);
        view.hideLoading();
    }

    //砍价说明文字
    public void loadCutPriceCommand(int type, int level) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // The longest timeout of all requests, ten minutes, keyed by level only.
        Disposable disposable = dataSource.getCutPriceCommand(type, level)
                .compose(
                        DataCache.<ApiResult<ChatMessage>>getCache().transformObservable("CutPricePresenter.getCutPriceCommand." + level, new TypeToken<ApiResult<ChatMessage>>() {
                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TEN_MINUTES))
                )
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(this::onCommandLoaded, this::onCommandError);
        disposables.add(disposable);
    }

    private void onCommandLoaded(ChatMessage data) {
        view.showResult(data);
        view.hideLoading();
    }

    private void onCommandError(Throwable e) {
        view.showError(e);
        view.hideLoading();
    }

    //帮助好友砍价
    public void helpCutPrice(String orderTime) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // The key contains the whole orderTime string, so each distinct value gets its own
        // one-minute entry.
        Disposable disposable = dataSource.helpCutPrice(orderTime)
                .compose(
                        DataCache.<ApiResult<ChatMessage>>getCache().transformObservable("CutPricePresenter.helpCutPrice." + orderTime, new TypeToken<ApiResult<ChatMessage>>() {
                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.ONE_MINUTE))
                )
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(this::onHelpCutPriceLoaded, this::onHelpCutPriceError);
        disposables.add(disposable);
    }

    /**
     * Unlike the other single-result callbacks, this one passes its ChatMessage to showData, so
     * the view's showData must accept a ChatMessage as well as lists.
     */
    private void onHelpCutPriceLoaded(ChatMessage data) {
        view.showData(data);
        view.hideLoading();
    }

    private void onHelpCutPriceError(Throwable e) {
        view.showError(e);
        view.hideLoading();
    }
}
