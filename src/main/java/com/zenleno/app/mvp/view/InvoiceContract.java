/*
 * Lets a presenter upload a list of multipart parts through submitInvoice and hand the resulting
 * UrlResponse.UrlData back to the screen through setResultListener, with error and loading
 * callbacks.
 */
package com.zenleno.app.mvp.view;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.UrlResponse;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

import okhttp3.MultipartBody;

public class InvoiceContract {

    public interface InvoiceView extends BaseView {

        void setResultListener(UrlResponse.UrlData data);

        @Override
        void showError(Throwable throwable);

        @Override
        void showLoading();

        @Override
        void hideLoading();

    }

    public interface InvoiceModel {

        io.reactivex.Observable<ApiResult<UrlResponse.UrlData>> submitInvoice(List<MultipartBody.Part> list);

    }

}
