/*
 * Implements CouponContract.CouponModel with a single call that requests the getFriends endpoint
 * using the current bearer token and yields a list of MemberResponse.Member.
 */
package com.zenleno.app.data.remote;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.MemberResponse;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.mvp.view.CouponContract;
import com.zenleno.app.exception.LoggingApiManager;

import java.util.List;

public class CategoryRemoteSource implements CouponContract.CouponModel {

    @Override
    public Observable<ApiResult<List<MemberResponse.Member>>> loadCoupons() {
        return LoggingApiManager.getService()
                .getFriends(UserInfo.getInstance().getBearerToken());
    }

}
