/*
 * Pairs a screen interface, which receives a message, errors and loading state, with a model whose
 * single call submits a Feedback and emits an untyped ApiResult.
 */
package com.zenleno.app.mvp.view;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.entity.Feedback;
import com.zenleno.app.mvp.BaseView;

public class ActionContract {

    public interface ActionView extends BaseView {

        void showMessage(String message);

        @Override
        void showError(Throwable throwable);

        @Override
        void showLoading();

        @Override
        void hideLoading();

    }

    public interface ActionModel {

        io.reactivex.Observable<ApiResult<Object>> submitAction(Feedback feedback);

    }

}
