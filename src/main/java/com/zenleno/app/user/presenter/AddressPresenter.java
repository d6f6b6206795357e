/*
 * Saves, removes and lists the user's shipping addresses through a CartRemoteSource and shows the
 * outcome on the attached view. Each public method shows loading, subscribes to a repository
 * Observable piped through RxTransformers and ErrorTransformer, and hides loading in both the
 * success branch and the error branch. Every subscription goes into one CompositeDisposable. The
 * attach check is repeated inside each callback because the view can detach while a request is
 * running.
 */
package com.zenleno.app.user.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenleno.app.bean.AddressResponse;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.entity.config.ShippingAddress;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.view.ServiceContract;
import com.zenleno.app.data.remote.CartRemoteSource;
import com.zenleno.app.rx.ErrorTransformer;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Presenter for the address screens; every call returns early when isViewAttached() fails, so the
 * view is not touched without listeners.
 */
public class AddressPresenter extends BasePresenter<ServiceContract.ServiceView> {
    /**
     * Typed as the model interface but always created as CartRemoteSource, so every address call
     * in this class reaches that source.
     */
    private ServiceContract.ServiceModel repository = new CartRemoteSource();
    /**
     * Collects the Disposable of each request made here, so they can be cancelled together through
     * this one set.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Sends one address to the repository's submit call. On success the view receives showPage
     * with the fixed request code 0, whereas removeAddress passes the caller's code through.
     */
    public void saveAddress(ShippingAddress shippingAddress) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();

        Disposable disposable = repository.submit(shippingAddress)
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onSuccess(o);
                    }

                    private void onSuccess(Object entity) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // hideLoading comes after showPage, so the spinner stays up while the view
                        // handles the result.
                        view.showPage(0, entity);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    private void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.showError(e);
                        view.hideLoading();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Removes one address; requestCode is final because the success callback passes it back to
     * the view.
     */
    public void removeAddress(final int requestCode, int addressId) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();

        // The request code goes to the repository as well as back to the view, so the call and the
        // screen see the same value.
        Disposable disposable = repository.removeAddress(requestCode, addressId)
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object res) throws Exception {
                        onSuccess(res);
                    }

                    private void onSuccess(Object response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.showPage(requestCode, response);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    private void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.showError(e);
                        view.hideLoading();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * With hasLoading false a refresh runs without a spinner, but hideLoading is still called on
     * both outcomes.
     */
    public void queryAddresses(boolean hasLoading) {
        if (!isViewAttached()) {
            return;
        }
        if (hasLoading) {
            view.showLoading();
        }
        // The list is cached per user under a key such as "UserAddressPresenter.query.42" for user
        // id 42, with a one-week timeout. MapFunc strips the CacheResult wrapper, and after
        // baseTransformer the stream carries the address List held in the ApiResult, as the
        // subscriber type shows.
        Disposable disposable = repository.loadAddresses()
                .compose(DataCache.getCache()
                        .transformObservable("UserAddressPresenter.query." + UserInfo.getUserIdString(),
                                new TypeToken<ApiResult<List<AddressResponse.Address>>>() {}.getType(),
                                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.ONE_WEEK)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<List<AddressResponse.Address>>() {
                    @Override
                    public void accept(List<AddressResponse.Address> addresses) throws Exception {
                        onSuccess(addresses);
                    }

                    private void onSuccess(List<AddressResponse.Address> dataList) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // An empty list is passed on as it is; the view decides what to show for
                        // zero addresses.
                        view.showList(dataList);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    private void onError(Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.showError(e);
                        view.hideLoading();
                    }
                });
        disposables.add(disposable);
    }
}
