/*
 * Loads one paged list from a remote data source, reading through a keyed cache. Each page is
 * formatted and cut to an even length before it goes to the view. startQuery creates the
 * subscription and stores it in a composite that release() disposes.
 */
package com.zenleno.app.presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import com.google.gson.reflect.TypeToken;
import com.zenleno.app.bean.PagedResponse;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.contract.SimpleContract;
import com.zenleno.app.mvp.main.model.OrderRemoteDataSource;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.rx.ErrorTransformer;
import com.zenleno.app.utils.NumberFormatUtils;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class SpecialPricePresenter extends BasePresenter<SimpleContract.SimpleView> {

    private SimpleContract.SimpleModel service = new OrderRemoteDataSource();
    /**
     * Holds every startQuery subscription, so that release() can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public void release() {
        disposables.dispose();
    }

    /**
     * Returns a page already marked successful unchanged. Otherwise it always cuts an odd-length
     * list to even (for example, 15 items become 14), formats each item in place and marks the
     * page successful. Unlike the keyword variant there is no option to keep odd pages, and all
     * three money fields go through StringUtils.stripTrailingZeros.
     */
    private PagedResponse processPage(PagedResponse paging) {
        // 判断是否成功
        if (paging.isSuccess()) {
            return paging;
        }

        List<ProductListResponse.ProductItem> products = paging.getData();
        int size = products.size();
        // 去掉末尾多出的一条，保持偶数条
        if (size % 2 != 0 && size >= 1) {
            products.remove(size - 1);
        }

        for (int i = 0; i < products.size(); i++) {
            ProductListResponse.ProductItem item = products.get(i);
            // Reads the original picture address before itemPic is replaced, so both suffixed
            // variants start from the same raw value.
            String img = item.getItemPic();
            item.setItemPic(StringUtils.addPrimaryImageSuffix(img));
            item.setItemPic600(StringUtils.addSecondaryImageSuffix(img));
            item.setItemPriceF(StringUtils.stripTrailingZeros(item.getItemPrice()));
            item.setItemSaleF(NumberFormatUtils.formatCount(item.getItemSale()));
            item.setItemEndPriceF(StringUtils.stripTrailingZeros(item.getItemEndPrice()));
            // tkMoney is rewritten from its own value, not from a separate maximum field.
            item.setTkMoney(StringUtils.stripTrailingZeros(item.getTkMoney()));
        }
        paging.setSuccess(true);
        paging.setData(products);
        return paging;
    }

    public void startQuery(int pageNo, int perpage, long minId, boolean isShowDialog) {
        if (!isViewAttached()) return;
        if (isShowDialog) {
            view.showLoading();
        }
        // minId is not part of the key, so calls that differ only in minId share one cache entry
        // for LIST_CACHE_TIME.
        String key = "SpecialPricePresenter.startQuery." + pageNo + "." + perpage;
        Disposable disposable = service.fetchItems(pageNo, perpage, minId).compose(DataCache.getCache().transformObservable(key,
                new TypeToken<PagedResponse>() {
                }.getType(),
                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.LIST_CACHE_TIME)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.extraTransformer())
                .concatMap(new Function<PagedResponse, ObservableSource<PagedResponse>>() {
                    @Override
                    public ObservableSource<PagedResponse> apply(PagedResponse paging) {
                        // 适配数据
                        return Observable.just(processPage(paging));
                    }
                })
                .compose(ErrorTransformer.errorTransformer())
                .subscribe(detailResponse -> onQuerySuccess(pageNo, perpage, detailResponse),
                        throwable -> onQueryError(throwable));
        disposables.add(disposable);

    }

    /**
     * Passes the page number and size back with the formatted items and the response time.
     */
    private void onQuerySuccess(int pageNo, int perpage, PagedResponse detailResponse) {
        view.showList(detailResponse.getData(), pageNo, perpage, detailResponse.getTime());
        view.hideLoading();
    }

    /**
     * Reports the error and hides loading; the cache entry for this key is not removed here.
     */
    private void onQueryError(Throwable error) {
        view.showError(error);
        view.hideLoading();
    }


}
