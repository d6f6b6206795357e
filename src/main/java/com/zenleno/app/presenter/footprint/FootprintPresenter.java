/*
 * Records and checks browsing footprints for the current user in the local CollectionDao store,
 * off the main thread. setCommodity runs saveFootprint on the io scheduler, which either inserts a
 * new record priced after the coupon or refreshes the timestamp of an existing one. checkCommodity
 * asks the store whether an item is held and tells the view on the main thread. Both calls add
 * their subscription to one CompositeDisposable, which launchHome disposes.
 */
package com.zenleno.app.presenter.footprint;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.contract.footprint.FootprintContract;
import com.zenleno.app.entity.CommodityEntity;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.model.footprint.FootprintApiImpl;
import com.zenleno.app.mvp.GoodsBasePresenter;
import com.zenleno.app.utils.JsonUtils;
import com.zenleno.app.utils.LogStub;
import com.zenleno.app.utils.db.CollectionDao;

import java.text.DecimalFormat;
import java.util.List;

public class FootprintPresenter extends GoodsBasePresenter<FootprintContract.View2> {
    private FootprintContract.Api api = new FootprintApiImpl();
    /**
     * Once launchHome has disposed it, RxJava disposes any later addition at once, so calls made
     * after that deliver nothing.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public void launchHome() {
        disposables.dispose();
    }

    public void checkCommodity(int type, int source, String itemId) {
        if (!isViewAttached()) return;
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) {
                // The argument order differs from this method's: user id first, then item id, type
                // and source.
                boolean isCollect = CollectionDao.isCollected(UserInfo.getUserIdInt(), itemId, type, source);
                // Emits 1 when the item is stored and 0 when it is not; only 1 reaches the view.
                if (isCollect) {
                    e.onNext(1);
                } else {
                    e.onNext(0);
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                onResult(integer);
            }

            public void onResult(Integer code) {
                if (code == 1) {
                    view2.showFootprintAdded();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                onError(throwable);
            }

            public void onError(Throwable e) {
                view2.showError(e);
            }
        });
        disposables.add(disposable);
    }
    /**
     * A null item id stops it before any query. No match creates a record, one match only gets a
     * new add_time, and two or more matches leave the store unchanged.
     */
    private void saveFootprint(ProductListResponse.ProductItem product) {
        if (product.getItemId() == null)
            return ;
        List<CommodityEntity> collecion = CollectionDao.queryByItemId(product.getItemId(), UserInfo.getUserIdInt(), 0);
        // This check runs on every call, even when the item already exists, and trimRecords runs
        // once the count reaches 200.
        if (CollectionDao.count(UserInfo.getUserIdInt(), 0) >= 200)
            CollectionDao.trimRecords(UserInfo.getUserIdInt(), 0);
        if (collecion.size() == 0) {
            // Copies the product by a JSON round trip, so only fields whose JSON names match
            // CommodityEntity carry over; the setters below fill in the rest.
            CommodityEntity temp = JsonUtils.fromJson(JsonUtils.toJson(product), CommodityEntity.class);
            temp.setSource(0);
            temp.setLocal_type(0);
            temp.setUser_id(UserInfo.getUserIdInt());
            temp.setAdd_time(System.currentTimeMillis());
            try {
                // Example: price "19.9" and coupon "5" give "14.9", 10 minus 3 gives "7.0", and
                // 0.5 gives ".5", because the pattern forces one decimal but no integer digit. If
                // either string fails to parse, the catch skips the insert.
                double after_zhekou = Double.parseDouble(product.getItemPrice()) - Double.parseDouble(product.getCouponMoney());
                DecimalFormat decimalFormat=new DecimalFormat("#.0");
                String p=decimalFormat.format(after_zhekou);
                temp.setItemendprice(p);
                LogStub.logDebug("========足迹添加成功："+temp.getItemid());
                CollectionDao.insert(temp);
            } catch (Exception e) {
            }
        }else if (collecion.size() == 1) {
            CommodityEntity temp = collecion.get(0);
            temp.setAdd_time(System.currentTimeMillis());
            CollectionDao.update(temp);
        }
    }
    /**
     * Only errors reach the view: onResult ignores the emitted 0, and an exception thrown by
     * saveFootprint outside its own try goes to view2.showError.
     */
    public void setCommodity(final ProductListResponse.ProductItem useGoodsBean) {
        if (!isViewAttached()) return;
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) {
                saveFootprint(useGoodsBean);
                e.onNext(0);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                onResult(integer);
            }

            public void onResult(Integer code) {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                onError(throwable);
            }

            public void onError(Throwable e) {
                view2.showError(e);
            }
        });
        disposables.add(disposable);
    }
}
