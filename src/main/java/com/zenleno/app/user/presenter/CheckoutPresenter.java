/*
 * Uploads multipart parts for an invoice, reports the resulting url to the screen and on some
 * outcomes also stores a usage record for the day. checkout sends the request through the model
 * and two RxJava transformers into a success or an error branch; either branch may call
 * saveDailyRecord when TimeLimitUtils.hasRemainingQuota allows it for the current year and month.
 * Each subscription is added to the presenter's CompositeDisposable.
 */
package com.zenleno.app.user.presenter;

import com.zenleno.app.data.remote.UploadRemoteSource;
import com.zenleno.app.entity.config.CouponRecord;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.rx.ErrorTransformer;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.view.InvoiceContract;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.limit.TimeLimitUtils;

import java.util.Calendar;
import java.util.List;

import okhttp3.MultipartBody;

public class CheckoutPresenter extends BasePresenter<InvoiceContract.InvoiceView> {

    private InvoiceContract.InvoiceModel model = new UploadRemoteSource();
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Does nothing when isViewAttached reports false.
     */
    public void checkout(List<MultipartBody.Part> parts) {
        if (!isViewAttached()) return;
        view.showLoading();
        // The transformers run in order, baseTransformer then ErrorTransformer; because the
        // success lambda calls getUrl, the items reaching it are UrlResponse.UrlData rather than
        // the ApiResult wrapper.
        io.reactivex.disposables.Disposable disposable = model.submitInvoice(parts)
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(url -> {
                    // A record is saved only when the returned url is non-empty and quota remains
                    // for the current year and month.
                    if (!StringUtils.isEmptyObject(url.getUrl())) {
                        // 记录使用成功
                        if (TimeLimitUtils.hasRemainingQuota(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth()))
                            saveDailyRecord(UserInfo.getInstance());
                    }
                    // The view gets the result even when the url is empty and no record was saved;
                    // a screen already closed gets nothing.
                    if (!isViewAttached()) return;
                    view.setResultListener(url);
                    view.hideLoading();
                }, e -> {
                    // On failure only an ApiException with code 502 can save a record; any other
                    // error goes straight to the view.
                    if (e instanceof ApiException) {
                        if (((ApiException) e).getCode() == 502) {
                            if (TimeLimitUtils.hasRemainingQuota(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth()))
                                saveDailyRecord(UserInfo.getInstance());
                        }
                    }
                    if (!isViewAttached()) return;
                    view.showError(e);
                    view.hideLoading();
                });
        disposables.add(disposable);
    }

    /**
     * Builds one CouponRecord for today and persists it through TimeLimitUtils.saveRecord; year,
     * month and day go into couponCode, url and remark as strings, and since Calendar.MONTH is
     * zero-based, March reads as 2 and is stored as "3".
     */
    private void saveDailyRecord(UserInfo user) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        CouponRecord entity = new CouponRecord();
        entity.setUsedCount(1);
        entity.setTitle(user.getUserId());
        entity.setAmount(1);
        entity.setUserId(0);
        entity.setCouponCode(String.valueOf(year));
        entity.setUrl(String.valueOf(month));
        entity.setRemark(String.valueOf(day));
        entity.setShopName(DateUtil.getTodayDate());
        TimeLimitUtils.saveRecord(entity);
    }
    
}
