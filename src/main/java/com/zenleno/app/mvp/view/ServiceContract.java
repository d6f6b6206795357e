/*
 * Connects an address screen to a model that lists AddressResponse.Address entries, removes one by
 * id and submits a ShippingAddress, each as an RxJava Observable of ApiResult.
 */
package com.zenleno.app.mvp.view;

import com.zenleno.app.bean.AddressResponse;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.entity.config.ShippingAddress;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public class ServiceContract {

    public interface ServiceView extends BaseView {

        void showList(List<AddressResponse.Address> list);

        /**
         * Generic callback where the int type says which result obj holds; implementers must cast
         * obj accordingly.
         */
        void showPage(int type, Object obj);

        @Override
        void showError(Throwable throwable);

        @Override
        void showLoading();

        @Override
        void hideLoading();

    }

    public interface ServiceModel {

        io.reactivex.Observable<ApiResult<List<AddressResponse.Address>>> loadAddresses();

        /**
         * Removes the address with this id; the payload is untyped.
         */
        io.reactivex.Observable<ApiResult<Object>> removeAddress(int requestCode, int addressId);

        io.reactivex.Observable<ApiResult<Object>> submit(ShippingAddress address);

    }

}
