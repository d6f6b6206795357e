/*
 * Drives the home screen's startup data, update check and APK download for an UploadView.
 * loadInitData chains five cached requests in a fixed order: app config, banners, notices, trading
 * types, then menu. It saves each result before the next request starts and finally shows the
 * menu. checkUpdate fills latestVersion and downloadUrl, then either shows the update dialog or
 * just signals completion. downloadUpdate reads both fields, so it must run after a check that
 * found a different version. Every subscription goes into one CompositeDisposable, which detach
 * disposes.
 */
package com.zenleno.app.home.presenter;

import com.zenleno.app.api.ApiConfig;
import android.content.Context;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.TradeConfig;
import com.zenleno.app.bean.UpdateResponse;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.BannerItem;
import com.zenleno.app.entity.HomeMenuItem;
import com.zenleno.app.entity.NoticeConfig;
import com.zenleno.app.entity.SimpleRecord;
import com.zenleno.app.exception.ApiManager;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.exception.ProgressListener;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.data.user.contract.UploadContract;
import com.zenleno.app.home.model.HomeModel;
import com.zenleno.app.rx.ErrorTransformer;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.CacheUtil;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.crypto.SignUtils;
import com.zenleno.app.utils.device.DeviceUtils;
import com.zenleno.app.utils.db.HistoryUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

public class HomePresenter extends BasePresenter<UploadContract.UploadView>
        implements ProgressListener {

    /**
     * Typed as the contract so the presenter sees only UploadSource; the constructor always
     * assigns a HomeModel.
     */
    private UploadContract.UploadSource model;

    /**
     * Used to read the installed version, to locate the download directory and to clear the cache
     * after a download.
     */
    private Context context;
    /**
     * Holds every subscription; once detach disposes it, RxJava disposes anything added later at
     * once, so a detached presenter cannot start new work.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Set only by checkUpdate when the server version differs from localVersion, and passed
     * unchanged to downloadApk.
     */
    private String downloadUrl;
    /**
     * Server version from the last check; downloadUpdate uses it to name the APK file.
     */
    private String latestVersion = "";
    /**
     * Overwritten at the start of every checkUpdate with the installed version, then compared with
     * latestVersion.
     */
    private String localVersion = "0.0.0.0";
    final int maxRetry = 10;
    /**
     * Read once at construction and put in front of relative APK paths from the update response.
     */
    final String baseUrl = ApiConfig.getBaseUrl();

    public HomePresenter(Context context) {
        super();
        this.context = context;
        model = new HomeModel();
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Resets the ApiManager instance that downloadUpdate initialises with this presenter as
     * listener, then cancels every pending request.
     */
    public void detach() {
        ApiManager.getInstance().reset();
        disposables.dispose();
    }

    /**
     * 首次加载应用数据配置
     */
    public void loadInitData() {
        // Without a view nothing is subscribed, because every result ends in a view call.
        if (!isViewAttached()) {
            return;
        }

        HomePresenter presenter = this;

        // Each step caches under a fixed key with firstCacheTimeout, ten minutes here and five for
        // trading types, and MapFunc turns the CacheResult back into an ApiResult. baseTransformer
        // then unwraps this one into the AppConfig that the first concatMap receives. concatMap
        // keeps the five requests strictly sequential, and a failure at any step skips the rest
        // and goes to handleError.
        Disposable disposable = model.loadSummary()
                .compose(DataCache.getCache().transformObservable("InitPersenter.getAppConfig", new com.google.gson.reflect.TypeToken<ApiResult<AppConfig>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TEN_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .concatMap(new io.reactivex.functions.Function<AppConfig, ObservableSource<ApiResult<List<BannerItem>>>>() {
                    @Override
                    public ObservableSource<ApiResult<List<BannerItem>>> apply(AppConfig onlyHomeData) {
                        // Saved before the next request starts, so a later failure leaves the
                        // earlier results stored.
                        AppConfig.saveConfig(onlyHomeData);
                        return model.loadRecords().compose(DataCache.getCache().transformObservable("InitPersenter.getHomeBanner", new com.google.gson.reflect.TypeToken<ApiResult<List<BannerItem>>>() {
                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TEN_MINUTES)))
                                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>());
                    }
                })
                .compose(RxTransformers.resultTransformer(0))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .concatMap(new io.reactivex.functions.Function<List<BannerItem>, ObservableSource<ApiResult<List<NoticeConfig>>>>() {
                    @Override
                    public ObservableSource<ApiResult<List<NoticeConfig>>> apply(List<BannerItem> banners) {
                        // resultTransformer(0) has already unwrapped the ApiResult into this plain
                        // list.
                        BannerItem.saveBanners(banners);
                        return model.loadTickets().compose(DataCache.getCache().transformObservable("InitPersenter.getNoticeData", new com.google.gson.reflect.TypeToken<ApiResult<List<NoticeConfig>>>() {
                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TEN_MINUTES)))
                                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>());
                    }
                })
                .compose(RxTransformers.resultTransformer(0))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .concatMap(new io.reactivex.functions.Function<List<NoticeConfig>, ObservableSource<ApiResult<List<TradeConfig>>>>() {
                    @Override
                    public ObservableSource<ApiResult<List<TradeConfig>>> apply(List<NoticeConfig> menuData) {
                        NoticeConfig.saveNotices(menuData);
                        return model.loadBanks().compose(DataCache.getCache().transformObservable("InitPersenter.getTradingNotice", new com.google.gson.reflect.TypeToken<ApiResult<List<TradeConfig>>>() {
                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.FIVE_MINUTES)))
                                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>());
                    }
                })
                .compose(RxTransformers.resultTransformer(0))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .concatMap(new io.reactivex.functions.Function<List<TradeConfig>, ObservableSource<ApiResult<List<HomeMenuItem>>>>() {
                    @Override
                    public ObservableSource<ApiResult<List<HomeMenuItem>>> apply(List<TradeConfig> menuData) {
                        TradeConfig.saveConfigs(menuData);
                        return model.loadAddresses().compose(DataCache.getCache().transformObservable("InitPersenter.getHomeMenuData", new com.google.gson.reflect.TypeToken<ApiResult<List<HomeMenuItem>>>() {
                        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TEN_MINUTES)))
                                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>());
                    }
                })
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.handleErrors())
                .subscribe(list -> presenter.saveHomeData(list), e -> presenter.handleError(e));
        // Tracked so that detach can cancel the chain partway through.
        disposables.add(disposable);
    }

    /**
     * Receives the HomeMenuItem list from the last step, stores it, and passes it to showMenus
     * with a fixed second argument of 5.
     */
    private void saveHomeData(List list) {
        HomeMenuItem.saveHomeMenus(list);
        view.showMenus(list, 5);
    }

    /**
     * Single error path for every step of loadInitData.
     */
    private void handleError(Throwable e) {
        view.showError(e);
    }

    /**
     * 检测升级
     */
    public void checkUpdate() {
        if (!isViewAttached()) {
            return;
        }

        // Read again on each check so it matches the installed app.
        localVersion = DeviceUtils.getAppVersion(context);
        // Cached for one hour, so checks repeated within that time reuse the stored upgrade list.
        Disposable disposable = LoggingApiManager.getService().updateApp()
                .compose(DataCache.getCache().transformObservable("UpdateManager.getDetectUpgrade", new com.google.gson.reflect.TypeToken<ApiResult<List<UpdateResponse.AppUpdate>>>() {
                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.ONE_HOUR)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
                .compose(RxTransformers.baseTransformer())
                .concatMap(new io.reactivex.functions.Function<List<UpdateResponse.AppUpdate>, ObservableSource<UpdateResponse.AppUpdate>>() {
                    @Override
                    public ObservableSource<UpdateResponse.AppUpdate> apply(List<UpdateResponse.AppUpdate> upgrades) {
                        // Only the first entry of the list is considered.
                        if (upgrades.size() > 0) {
                            UpdateResponse.AppUpdate upgrade = upgrades.get(0);
                            // Builds the same file name that downloadUpdate writes. Its MD5
                            // travels to the dialog alongside the server's fileMd5 value.
                            File file = new File(AndroidUtils.getDownloadDir(context), "demoapp." + upgrade.getVersion() + ".apk");
                            upgrade.setLocalFileMd5(SignUtils.fileMd5(file));
                            upgrade.setTodayShow(true);
                            if (upgrade.getForceUpdate() != 1) {// 非强制升级时查询当天记录
                                List<SimpleRecord> records = HistoryUtils.queryRecords(DateUtil.getTodayDate());
                                if (records != null && records.size() > 0) {
                                }
                            }
                            return Observable.just(upgrade);
                        }
                        // An empty list ends the stream with an error rather than with an update.
                        return Observable.error(new Throwable());
                    }
                })
                .compose(ErrorTransformer.handleErrors())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object t) {
                        onUpdateChecked((UpdateResponse.AppUpdate) t);
                    }

                    public void onUpdateChecked(UpdateResponse.AppUpdate update) {
                        latestVersion = update.getVersion();
                        // Versions compare by exact string equality: "1.2.0" against "1.2.0"
                        // finishes here, and any other server value takes the update branch.
                        if (latestVersion.equals(localVersion)) {// 检测到最新, 发送更新状态
                            view.onCheckComplete();
                            return;
                        } else {
                            // Absolute URLs are used as given. A relative one such as
                            // "files/app.apk" is appended to baseUrl.
                            if (update.getApkUrl().startsWith("http") || update.getApkUrl().startsWith("https")) {
                                downloadUrl = update.getApkUrl();
                            } else {
                                downloadUrl = baseUrl + update.getApkUrl();
                            }
                            if (update.isTodayShow()) {
                                // The last argument makes the dialog forced when forceUpdate is 1.
                                // onCheckComplete still follows the dialog.
                                view.showUpdateDialog("\u9080\u8bf7\u60a8\u4f53\u9a8c\u6700\u65b0\u7248\u672c\uff1a" + latestVersion, latestVersion, update.getUpdateLog(), update.getFileMd5(), update.getLocalFileMd5(), update.getForceUpdate() == 1);
                                view.onCheckComplete();
                                return;
                            }
                        }
                        // Reached only when todayShow is false.
                        view.onCheckComplete();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object t) {
                        onError((Throwable) t);
                    }

                    public void onError(Throwable error) {
                        // The view only learns that the check finished; the error itself is not
                        // shown.
                        view.onCheckComplete();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 执行下载
     */
    public void downloadUpdate() {
        if (!isViewAttached()) {
            return;
        }

        // Must come before the request so the presenter is registered as ApiManager's
        // ProgressListener. The progress bar is sized to 100.
        ApiManager.getInstance().init(this);
        view.setMaxProgress(100);
        // Same name pattern that checkUpdate hashes, so a later check can compare this file
        // against the server's MD5.
        File apkFile = new File(AndroidUtils.getDownloadDir(context), "demoapp." + latestVersion + ".apk");
        // byteStream is taken on the main thread, then reading and writing move to the computation
        // scheduler.
        Disposable disposable = model.downloadApk(downloadUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object t) throws IOException {
                        saveApk((InputStream) t);
                    }

                    public void saveApk(InputStream inputStream) throws IOException {
                        writeToFile(inputStream, apkFile.getPath());
                        CacheUtil.clearCache(context);
                    }
                })
                .compose(ErrorTransformer.handleErrors())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object t) {
                        onDownloaded((InputStream) t);
                    }

                    public void onDownloaded(InputStream inputStream) {
                        // Hands the view the finished APK file; the stream argument is not used.
                        view.showDownloadedFile(apkFile);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object t) {
                        onError((Throwable) t);
                    }

                    public void onError(Throwable error) {
                        view.showDownloadError(error);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Deletes any existing file at the path, then copies the stream in 1024-byte chunks. Only the
     * count each read returns is written, so a final 300-byte read writes 300 bytes, not 1024.
     * read returns -1 at the end of the stream, and both streams are then closed.
     */
    private void writeToFile(InputStream in, String file) throws IOException {
        File f = new File(file);
        if (f.exists()) {
            f.delete();
        }
        FileOutputStream fos = new FileOutputStream(f);
        byte[] bytes = new byte[1024];
        int data = 0;
        while ((data = in.read(bytes)) != -1) {
            fos.write(bytes, 0, data);
        }
        in.close();
        fos.close();
    }


    @Override
    public void onProgress(int progress) {
        if (!isViewAttached()) {
            return;
        }

        view.showProgress(progress);
    }

}
