/*
 * Drives the takeout detail screen: it loads an item's link info and poster list through cached
 * network calls, saves downloaded images into the app's download directory, and builds QR code
 * bitmaps. Each loading method returns early when no view is attached, then shows loading and
 * calls hideLoading in its success and error handlers. Network results are cached per item for one
 * day under keys built from the item id. An entry is removed when its load fails, so the next call
 * goes back to the network. All subscriptions share one CompositeDisposable, which release
 * disposes.
 */
package com.zenleno.app.presenter.takeout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.ClickUrlInfo;
import com.zenleno.app.contract.takeout.DetailContract;
import com.zenleno.app.model.takeout.TakeoutApiImpl;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.rx.ErrorTransformer;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.FileUtil;
import com.zenleno.app.utils.crypto.SignUtils;

import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class TakeoutPresenter extends BasePresenter<DetailContract.View2> {
    private DetailContract.Model api=new TakeoutApiImpl();
    /**
     * Shared by every loader; once release has disposed it, subscriptions added later are disposed
     * at once.
     */
    private CompositeDisposable disposables=new CompositeDisposable();

    public void release(){
        disposables.dispose();
    }



    /**
     * The key is "TakeoutPresenter.getLink." plus the id, so item 42 uses
     * "TakeoutPresenter.getLink.42" and each item has its own one-day cache entry.
     */
    public void loadLink(final int itemId) {
        if (!isViewAttached())return ;
        view.showLoading();
        Disposable disposable = api.loadItem(itemId)
                .compose(DataCache.getCache().transformObservable("TakeoutPresenter.getLink." + itemId, new TypeToken<ApiResult<ClickUrlInfo>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.ONE_DAY)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<ClickUrlInfo>>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<ClickUrlInfo>() {
                    @Override
                    public void accept(ClickUrlInfo rmrq) {
                        onSuccess(rmrq);
                    }

                    public void onSuccess(ClickUrlInfo rmrq) {
                        // A response missing either getClickUrl or getWxQrcodeUrl is still shown,
                        // but its cache entry is dropped, so the next call fetches again instead
                        // of serving the incomplete copy for a day.
                        if (rmrq.getClickUrl()==null || rmrq.getWxQrcodeUrl()==null)
                            DataCache.getCache().remove("TakeoutPresenter.getLink." + itemId);
                        view.onDataLoaded(rmrq);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable e) {
                        // Dropping the entry on error keeps a failed result out of the cache; the
                        // null check covers a view that is gone before the error arrives.
                        DataCache.getCache().remove("TakeoutPresenter.getLink." + itemId);
                        if (view!=null){
                            view.showError(e);
                            view.hideLoading();
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Follows the same flow as loadLink but goes through loadNames with its own per-item poster
     * key; a result is cached whatever its content and is dropped only on error.
     */
    public void loadPoster(final int itemid) {
        if (!isViewAttached())return ;
        view.showLoading();
        Disposable disposable = api.loadNames(itemid)
                .compose(DataCache.getCache().transformObservable("TakeoutPresenter.getPoster." + itemid, new TypeToken<ApiResult<List<String>>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeoutSync(TimeConstants.ONE_DAY)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<List<String>>>())
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> rmrq) {
                        onSuccess(rmrq);
                    }

                    public void onSuccess(List<String> rmrq) {
                        view.onDataLoaded(rmrq);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable e) {
                        DataCache.getCache().remove("TakeoutPresenter.getPoster." + itemid);
                        view.showError(e);
                        view.hideLoading();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Downloads the image at url with Glide and copies it into the download directory under
     * SignUtils.sign(url) plus ".png", so one URL always maps to the same path. The index is only
     * passed back to showFile.
     */
    public void saveImage(final Context context, final String url, final int index) {
        if (!isViewAttached()) return;
        view.showLoading();
        Disposable disposable = Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> e) throws InterruptedException, ExecutionException {
                //下载
                File fileDownload = Glide.with(context).downloadOnly().load(url).submit().get();
                //copyFile
                String fileName = AndroidUtils.getDownloadDir(context).getPath() + "/" + SignUtils.sign(url) + ".png";
                FileUtil.copyFile(fileDownload.getPath(), fileName);
                e.onNext(new File(fileName));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) {
                onSuccess(file);
            }

            public void onSuccess(File file) {
                view.showFile(file,index);
                view.hideLoading();
            }


        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                onError(throwable);
            }

            public void onError(Throwable e) {
                view.showError(e);
                view.hideLoading();
            }
        });
        disposables.add(disposable);
    }

    //chect file
    public void saveImageChecked(final Context context, final String url, final int type) {
        if (!isViewAttached()) return;
        view.showLoading();
        Disposable disposable = Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> e) throws InterruptedException, ExecutionException {
                //下载
                File fileDownload = Glide.with(context).downloadOnly().load(url).submit().get();
                //copyFile
                String fileName = AndroidUtils.getDownloadDir(context).getPath() + "/" + SignUtils.sign(url) + ".png";
                FileUtil.copyFile(fileDownload.getPath(), fileName);
                Bitmap bitmap = BitmapFactory.decodeFile(fileName);
                switch (type) {
                    default:
                        e.onError(new Throwable("海报不存在"));
                        break;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) {
                onSuccess(file);
            }

            public void onSuccess(File file) {
                view.showFile(file,type);
                view.hideLoading();
            }


        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                onError(throwable);
            }

            public void onError(Throwable e) {
                view.showError(e);
                view.hideLoading();
            }
        });
        disposables.add(disposable);
    }

    /**
     * Encodes content as a QR code at width by height, trims the blank border, and paints set
     * modules black and the rest white, so the returned bitmap can be smaller than requested. Any
     * encoding or bitmap failure returns null instead of throwing.
     */
    public static Bitmap createQrBitmap(String content, int width, int height) {
        try {
            Hashtable<EncodeHintType, Object> hs = new Hashtable<>();
            hs.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //二维码的纠错级别(排错率),4个级别：
            //L (7%)、M (15%)、Q (25%)、H (30%)
            hs.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //设置空白边距的宽度
            hs.put(EncodeHintType.MARGIN, 1); //default is 4

            // QRCodeWriter scales the code to fill the requested size and pads it with blank
            // space, which trimMatrix then cuts away.
            BitMatrix source = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hs);
            BitMatrix result = trimMatrix(source);

            //生成二维码
            int[] pix = new int[result.getWidth() * result.getHeight()];
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < result.getHeight(); y++) {
                for (int x = 0; x < result.getWidth(); x++) {
                    if (result.get(x, y)) {
                        // In ARGB_8888, 0xff000000 is opaque black and 0xffffffff is opaque white.
                        pix[y * result.getWidth() + x] = 0xff000000;
                    } else {
                        pix[y * result.getWidth() + x] = 0xffffffff;
                    }
                }
            }

            //生成二维码图片的格式
            Bitmap bitmap = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pix, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies the region from getEnclosingRectangle, given as left, top, width, height, into a new
     * matrix anchored at 0,0. Example: a rect of {10, 10, 480, 480} gives a 481 by 481 matrix
     * whose (0,0) is the old (10,10). A matrix with no set bits makes getEnclosingRectangle return
     * null, and the exception that follows makes createQrBitmap return null.
     */
    private static BitMatrix trimMatrix(BitMatrix oldBitMatrix) {
        int[] rec = oldBitMatrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (oldBitMatrix.get(i + rec[0], j + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

    /**
     * Calls createQrBitmap with a 500 by 500 request on the io scheduler, so the encoding stays
     * off the main thread.
     */
    public void saveQrImage(final Context context, final String content, final int type) {
        if (!isViewAttached()) return;
        view.showLoading();
        Disposable disposable = Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> e) {
                Bitmap bitmap = createQrBitmap(content, 500, 500);
                switch (type) {
                    default:
                        e.onError(new Throwable("海报不存在"));
                        break;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) {
                onSuccess(file);
            }

            public void onSuccess(File file) {
                view.showFile(file,type);
                view.hideLoading();
            }


        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                onError(throwable);
            }

            public void onError(Throwable e) {
                view.showError(e);
                view.hideLoading();
            }
        });
        disposables.add(disposable);
    }

}
