/*
 * Implements ServiceContract.ServiceModel for shipping addresses, with methods to list, save and
 * remove them. Each method forwards to the shared service from LoggingApiManager, using the bearer
 * token read from UserInfo at call time.
 */
package com.zenleno.app.data.remote;

import io.reactivex.Observable;

import com.zenleno.app.bean.AddressResponse;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.entity.config.ShippingAddress;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.mvp.view.ServiceContract;
import com.zenleno.app.exception.LoggingApiManager;

import java.util.List;

public class CartRemoteSource implements ServiceContract.ServiceModel {

    @Override
    public Observable<ApiResult<List<AddressResponse.Address>>> loadAddresses() {
        // The list comes back as AddressResponse.Address items wrapped in ApiResult.
        return LoggingApiManager.getService()
                .addresslist(UserInfo.getInstance().getBearerToken());
    }

    @Override
    public Observable<ApiResult<Object>> submit(ShippingAddress address) {
        // The address object is sent unchanged, and the reply is typed Object, so no saved address
        // data is read back here.
        return LoggingApiManager.getService()
                .setAdress(UserInfo.getInstance().getBearerToken(), address);
    }

    @Override
    public Observable<ApiResult<Object>> removeAddress(int requestCode, int addressId) {
        // Only addressId reaches the service call, so requestCode has no effect on the request.
        return LoggingApiManager.getService()
                .removeSadress(UserInfo.getInstance().getBearerToken(), addressId);
    }
}
