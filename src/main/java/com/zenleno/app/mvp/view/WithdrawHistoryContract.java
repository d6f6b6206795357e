/*
 * Pairs a wallet history screen, which gets WalletRecord lists with a type and timestamp but
 * declares no showLoading override, with a model loading them by type and timestamp.
 */
package com.zenleno.app.mvp.view;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.entity.WalletRecord;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public class WithdrawHistoryContract {

    public interface WithdrawHistoryView extends BaseView {

        void showHistory(List<WalletRecord> list, int type, long timestamp);

        @Override
        void showError(Throwable throwable);

        @Override
        void hideLoading();

    }

    public interface WithdrawHistoryModel {

        io.reactivex.Observable<ApiResult<List<WalletRecord>>> loadHistory(int type, long timestamp);

    }

}
