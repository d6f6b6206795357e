/*
 * Declares a screen for PreMoneyRecord lists with a type and timestamp, and a model whose
 * loadScore takes a page, an int timestamp and a long password and emits a RecordPageBean.
 */
package com.zenleno.app.mvp.view;

import com.zenleno.app.bean.PreMoneyRecord;
import com.zenleno.app.bean.RecordPageBean;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public class ScoreContract {

    public interface ScoreView extends BaseView {

        void showScores(List<PreMoneyRecord> list, int type, long timestamp);

        @Override
        void showError(Throwable throwable);

        @Override
        void showLoading();

        @Override
        void hideLoading();

    }

    public interface ScoreModel {

        io.reactivex.Observable<RecordPageBean> loadScore(int page, int timestamp, long password);

    }

}
