/*
 * Fetches the list of invited members through a CategoryRemoteSource and shows it through the
 * view's showCoupons. The ApiResult is cached per user for two minutes, then unwrapped by MapFunc
 * and baseTransformer into a List of Member. Each callback checks that the view is attached before
 * it shows data or an error and hides loading.
 */
package com.zenleno.app.user.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.MemberResponse;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.view.CouponContract;
import com.zenleno.app.data.remote.CategoryRemoteSource;
import com.zenleno.app.rx.ErrorTransformer;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class InvitePresenter extends BasePresenter<CouponContract.CouponView> {
    /**
     * loadCoupons() on this model is the call whose result is cached below as a list of
     * MemberResponse.Member.
     */
    private CouponContract.CouponModel repository = new CategoryRemoteSource();
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Loading is always shown here, since there is no hasLoading flag; hideLoading runs on both
     * outcomes.
     */
    public void loadInvitees() {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();

        // For user 42 the key is "UserInviteFriendsPresenter.query.42". A repeat load within two
        // minutes can be served from this entry.
        Disposable disposable = repository.loadCoupons()
                .compose(DataCache.getCache()
                        .transformObservable("UserInviteFriendsPresenter.query." + UserInfo.getUserIdString(),
                                new TypeToken<ApiResult<List<MemberResponse.Member>>>() {}.getType(),
                                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TWO_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<List<MemberResponse.Member>>() {
                    @Override
                    public void accept(List<MemberResponse.Member> members) throws Exception {
                        onSuccess(members);
                    }

                    private void onSuccess(List<MemberResponse.Member> dataList) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The list goes to showCoupons as received, whether it is empty or not.
                        view.showCoupons(dataList);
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
