/*
 * Groups two interfaces for one screen. UploadView declares the callbacks for loading, errors,
 * progress, an update dialog, menus and a file download. UploadSource adds a download that returns
 * a raw okhttp body to the paged source contract.
 */
package com.zenleno.app.data.user.contract;

import io.reactivex.Observable;

import com.zenleno.app.mvp.BaseView;
import com.zenleno.app.mvp.contract.PageContract;

import java.io.File;

import okhttp3.ResponseBody;

public class UploadContract {

    public interface UploadView extends BaseView {
        void showDownloadedFile(File file);
        /**
         * Each profile value arrives as a separate argument, with isMan as a boolean flag.
         */
        void showUpdateDialog(String userName, String country, String email, String phone, String mobile, boolean isMan);
        void showDownloadError(Throwable e);
        void onCheckComplete();
        void startDownload();

        void showLoading();
        @Override
        void showError(Throwable e);
        void showProgress(int progress);
        void setMaxProgress(int status);
        void showMenus(Object object, int code);
    }

    /**
     * Paged source that can also download a file given its URL.
     */
    public interface UploadSource extends PageContract.PageSource {

        /**
         * The body comes back unparsed, so the caller must read its bytes and close it.
         */
        Observable<ResponseBody> downloadApk(String fileUrl);
    }
}
