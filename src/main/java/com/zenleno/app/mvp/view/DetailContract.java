/*
 * Declares a view that receives a TodayStatus or an error, and a model that emits one TodayStatus
 * without taking parameters.
 */
package com.zenleno.app.mvp.view;

import com.zenleno.app.bean.TodayStatus;
import com.zenleno.app.mvp.BaseView;

public class DetailContract {

    public interface DetailView extends BaseView {

        void showDetail(TodayStatus status);

        @Override
        void showError(Throwable throwable);

    }

    public interface DetailModel {

        io.reactivex.Observable<TodayStatus> loadDetail();

    }

}
