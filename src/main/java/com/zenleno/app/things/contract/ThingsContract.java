/*
 * Declares the MVP contract for the things screen. Model fetches categories and a page of order
 * list items as ApiResult streams. View2 gets either list through one showData(Object) call, plus
 * error and loading callbacks.
 */
package com.zenleno.app.things.contract;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.GroupList;
import com.zenleno.app.bean.OrderListBean;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public class ThingsContract {

    public interface Model {
        Observable<ApiResult<List<GroupList.Group>>> loadCategories();
        Observable<ApiResult<List<OrderListBean.OrderListItem>>> loadThings(int page, int size);
    }

    public interface View2 extends BaseView {
        void showData(Object data);

        @Override
        void showError(Throwable e);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }

}
