package com.zenleno.app.contract.takeout;

import b.a.l;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.ClickUrlInfo;
import com.zenleno.app.mvp.BaseView;

import java.io.File;
import java.util.List;

public class DetailContract {

    public interface Model {
        l<ApiResult<List<String>>> loadNames(int type);
        l<ApiResult<ClickUrlInfo>> loadItem(int type);
    }

    public interface View extends BaseView {
        void showFile(File ret, int type);

        void showData(Object data);

        @Override
        void showError(Throwable e);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }

}
