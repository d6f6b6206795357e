/*
 * Sends invoice files as multipart parts to the upload endpoint, with the current user's bearer
 * token read at the moment submitInvoice is called.
 */
package com.zenleno.app.data.remote;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.UrlResponse;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.mvp.view.InvoiceContract;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

public class UploadRemoteSource implements InvoiceContract.InvoiceModel {
    @Override
    public Observable<ApiResult<UrlResponse.UrlData>> submitInvoice(List<MultipartBody.Part> parts) {
        // The parts list is passed on exactly as given; nothing here checks it for null or empty.
        return LoggingApiManager.getService().upload(UserInfo.getInstance().getBearerToken(), parts);
    }
}
