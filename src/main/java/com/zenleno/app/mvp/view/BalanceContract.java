/*
 * Defines the callbacks a balance screen gets and the model call that fetches a page of MoneyLog
 * records as an Observable of PagedResponse2, selected by a type and a timestamp.
 */
package com.zenleno.app.mvp.view;

import com.zenleno.app.bean.PagedResponse2;
import com.zenleno.app.entity.MoneyLog;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public class BalanceContract {

    public interface BalanceView extends BaseView {

        void showRecords(List<MoneyLog> list, int type, long timestamp);

        @Override
        void showError(Throwable throwable);

        @Override
        void showLoading();

        @Override
        void hideLoading();

    }

    public interface BalanceModel {

        io.reactivex.Observable<PagedResponse2> loadBalance(int type, long timestamp);

    }

}
