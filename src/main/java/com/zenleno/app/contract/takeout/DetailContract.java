/*
 * Declares the MVP contract for a detail screen. Model returns two Rx streams selected by an int
 * type: a list of strings and a ClickUrlInfo, each wrapped in ApiResult. View2 receives a file,
 * loaded data, errors and loading state.
 */
package com.zenleno.app.contract.takeout;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.ClickUrlInfo;
import com.zenleno.app.mvp.BaseView;

import java.io.File;
import java.util.List;

public class DetailContract {

    public interface Model {
        Observable<ApiResult<List<String>>> loadNames(int type);
        Observable<ApiResult<ClickUrlInfo>> loadItem(int type);
    }

    public interface View2 extends BaseView {
        void showFile(File ret, int type);

        void onDataLoaded(Object data);

        @Override
        void showError(Throwable e);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }

}
