package com.zenleno.app.things.presenter;

import b.a.b.b_2;
import b.a.d.f_2;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.GroupList;
import com.zenleno.app.bean.OrderListBean;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.things.contract.ThingsContract;
import com.zenleno.app.things.model.ThingsModel;
import com.zenleno.app.rx.ErrorTransformer;

import java.lang.reflect.Type;
import java.util.List;

public class ThingsPresenter extends BasePresenter<ThingsContract.View> {

    private ThingsContract.Model model = new ThingsModel();

    private b.a.b.a_2 disposables = new b.a.b.a_2();

    public void detach() {
        disposables.dispose();
    }

    /**
     * 获取分类数据
     */
    public void fetchCategories() {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        Type listType = new com.google.gson.b.a_2<ApiResult<List<GroupList.Group>>>() {
        }.b();
        b_2 disposable = model.loadCategories()
                .compose(DataCache.getCache().a("ThingsPresenter.getCategory", listType, com.d.a.c.a_2.a(TimeConstants.ONE_DAY, 1)))
                .map(new com.d.a.a.a_2.a_3<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.handleErrors())
                .subscribe(new f_2() {
                    @Override
                    public void accept(Object t) {
                        onCategories((List<GroupList.Group>) t);
                    }

                    public void onCategories(List<GroupList.Group> data) {
                        view.showData(data);
                        view.hideLoading();
                    }
                }, new f_2() {
                    @Override
                    public void accept(Object t) {
                        onError((Throwable) t);
                    }

                    public void onError(Throwable error) {
                        view.showError(error);
                        view.hideLoading();
                    }
                });
        disposables.a(disposable);
    }

    /**
     * 获取物品列表数据
     */
    public void fetchThings(int page, int size) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        Type listType = new com.google.gson.b.a_2<ApiResult<List<OrderListBean.OrderListItem>>>() {
        }.b();
        b_2 disposable = model.loadThings(page, size)
                .compose(DataCache.getCache().a("ThingsPresenter.getThings." + page + "." + size, listType, com.d.a.c.a_2.a(TimeConstants.ONE_DAY, 1)))
                .map(new com.d.a.a.a_2.a_3<>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.handleErrors())
                .subscribe(new f_2() {
                    @Override
                    public void accept(Object t) {
                        onItems((List<OrderListBean.OrderListItem>) t);
                    }

                    public void onItems(List<OrderListBean.OrderListItem> data) {
                        view.showData(data);
                        view.hideLoading();
                    }
                }, new f_2() {
                    @Override
                    public void accept(Object t) {
                        onError((Throwable) t);
                    }

                    public void onError(Throwable error) {
                        view.showError(error);
                        view.hideLoading();
                    }
                });
        disposables.a(disposable);
    }

}
