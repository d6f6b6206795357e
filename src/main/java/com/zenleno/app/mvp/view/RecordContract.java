/*
 * Defines a paged PointsLog screen: the model loads one page by number and the view gets the list
 * back together with the page it belongs to.
 */
package com.zenleno.app.mvp.view;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.entity.config.PointsLog;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public class RecordContract {

    public interface RecordView extends BaseView {

        void showRecords(List<PointsLog> list, int page);

        @Override
        void showError(Throwable throwable);

        @Override
        void showLoading();

        @Override
        void hideLoading();

    }

    public interface RecordModel {

        io.reactivex.Observable<ApiResult<List<PointsLog>>> loadRecords(int page);

    }

}
