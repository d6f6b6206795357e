/*
 * Backs the takeout detail model with two calls on the LoggingApiManager service, each sending the
 * current user's bearer token and the item id.
 */
package com.zenleno.app.model.takeout;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.ClickUrlInfo;
import com.zenleno.app.contract.takeout.DetailContract;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.LoggingApiManager;

import java.util.List;

public class TakeoutApiImpl implements DetailContract.Model {

    @Override
    public Observable<ApiResult<List<String>>> loadNames(int itemid) {
        // Passes 1 as the second argument, while loadItem calls getTakeOut2 with 0 and expects a
        // ClickUrlInfo instead of strings.
        return LoggingApiManager.getService().getTakeOut(UserInfo.getInstance().getBearerToken(),1,itemid);
    }

    @Override
    public Observable<ApiResult<ClickUrlInfo>> loadItem(int itemid) {
        return LoggingApiManager.getService().getTakeOut2(UserInfo.getInstance().getBearerToken(),0,itemid);
    }
}
