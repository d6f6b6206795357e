/*
 * Couples a screen that shows a list of MemberResponse.Member entries, errors and loading state
 * with a model whose one parameterless call emits that list wrapped in ApiResult.
 */
package com.zenleno.app.mvp.view;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.MemberResponse;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public class CouponContract {

    public interface CouponView extends BaseView {

        void showCoupons(List<MemberResponse.Member> list);

        @Override
        void showError(Throwable throwable);

        @Override
        void showLoading();

        @Override
        void hideLoading();

    }

    public interface CouponModel {

        io.reactivex.Observable<ApiResult<List<MemberResponse.Member>>> loadCoupons();

    }

}
