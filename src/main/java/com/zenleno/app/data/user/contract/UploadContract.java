package com.zenleno.app.data.user.contract;

import b.a.l;

import com.zenleno.app.mvp.BaseView;
import com.zenleno.app.mvp.contract.PageContract;

import java.io.File;

import okhttp3.ah;

/**
 * Groups the view and data-source interfaces used by the upload screen.
 */
public class UploadContract {

    /**
     * Callbacks the upload screen receives; it redeclares showError from BaseView so both error
     * paths sit together here.
     */
    public interface UploadView extends BaseView {
        void onFileSelected(File file);
        void updateInfo(String userName, String country, String email, String phone, String mobile, boolean isMan);
        void onUploadError(Throwable e);
        void onComplete();

        void showLoading();
        @Override
        void showError(Throwable e);
        void showProgress(int progress);
        void showStatus(int status);
        void showResult(Object object, int code);
    }

    /**
     * Paged source that can also upload a file given its URL.
     */
    public interface UploadSource extends PageContract.PageSource {

        l<ah> upload(String fileUrl);
    }
}
