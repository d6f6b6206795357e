package com.zenleno.app.things.contract;

import b.a.l;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.GroupList;
import com.zenleno.app.bean.OrderListBean;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public class ThingsContract {

    public interface Model {
        l<ApiResult<List<GroupList.Group>>> loadCategories();
        l<ApiResult<List<OrderListBean.OrderListItem>>> loadThings(int page, int size);
    }

    public interface View extends BaseView {
        void showData(Object data);

        @Override
        void showError(Throwable e);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }

}
