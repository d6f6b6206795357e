package com.zenleno.app.home.presenter;

import android.content.Context;

import b.a.b.b_2;
import b.a.d.f_2;
import b.a.l;
import b.a.q;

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
import com.zenleno.app.utils.history.HistoryUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

public class HomePresenter extends BasePresenter<UploadContract.UploadView>
        implements ProgressListener {

    private UploadContract.UploadSource model;

    private Context context;
    private b.a.b.a_2 disposables;

    private String downloadUrl;
    private String latestVersion = "";
    private String localVersion = "0.0.0.0";
    final int maxRetry = 10;
    final String baseUrl = "http://203.0.113.10:8082";

    public HomePresenter(Context context) {
        super();
        this.context = context;
        model = new HomeModel();
        disposables = new b.a.b.a_2();
    }

    public void detach() {
        ApiManager.getInstance().reset();
        disposables.dispose();
    }

    /**
     * 首次加载应用数据配置
     */
    public void loadInitData() {
        if (!isViewAttached()) {
            return;
        }

        HomePresenter presenter = this;

        b_2 disposable = model.loadAppConfig()
                .compose(DataCache.getCache().a("InitPersenter.getAppConfig", new com.google.gson.b.a_2<ApiResult<AppConfig>>() {
                }.b(), com.d.a.c.a_2.a(TimeConstants.TEN_MINUTES)))
                .map(new com.d.a.a.a_2.a_3<>())
                .compose(RxTransformers.baseTransformer())
                .subscribeOn(b.a.j.a_2.b())
                .observeOn(b.a.j.a_2.b())
                .concatMap(new b.a.d.g<AppConfig, q<ApiResult<List<BannerItem>>>>() {
                    @Override
                    public q<ApiResult<List<BannerItem>>> a(AppConfig onlyHomeData) {
                        AppConfig.saveConfig(onlyHomeData);
                        return model.loadBanners().compose(DataCache.getCache().a("InitPersenter.getHomeBanner", new com.google.gson.b.a_2<ApiResult<List<BannerItem>>>() {
                        }.b(), com.d.a.c.a_2.a(TimeConstants.TEN_MINUTES)))
                                .map(new com.d.a.a.a_2.a_3<>());
                    }
                })
                .compose(RxTransformers.resultTransformer(0))
                .observeOn(b.a.j.a_2.b())
                .concatMap(new b.a.d.g<List<BannerItem>, q<ApiResult<List<NoticeConfig>>>>() {
                    @Override
                    public q<ApiResult<List<NoticeConfig>>> a(List<BannerItem> banners) {
                        BannerItem.saveBanners(banners);
                        return model.loadNotices().compose(DataCache.getCache().a("InitPersenter.getNoticeData", new com.google.gson.b.a_2<ApiResult<List<NoticeConfig>>>() {
                        }.b(), com.d.a.c.a_2.a(TimeConstants.TEN_MINUTES)))
                                .map(new com.d.a.a.a_2.a_3<>());
                    }
                })
                .compose(RxTransformers.resultTransformer(0))
                .observeOn(b.a.j.a_2.b())
                .concatMap(new b.a.d.g<List<NoticeConfig>, q<ApiResult<List<TradeConfig>>>>() {
                    @Override
                    public q<ApiResult<List<TradeConfig>>> a(List<NoticeConfig> menuData) {
                        NoticeConfig.saveNotices(menuData);
                        return model.loadTradingNotices().compose(DataCache.getCache().a("InitPersenter.getTradingNotice", new com.google.gson.b.a_2<ApiResult<List<TradeConfig>>>() {
                        }.b(), com.d.a.c.a_2.a(TimeConstants.FIVE_MINUTES)))
                                .map(new com.d.a.a.a_2.a_3<>());
                    }
                })
                .compose(RxTransformers.resultTransformer(0))
                .observeOn(b.a.j.a_2.b())
                .concatMap(new b.a.d.g<List<TradeConfig>, q<ApiResult<List<HomeMenuItem>>>>() {
                    @Override
                    public q<ApiResult<List<HomeMenuItem>>> a(List<TradeConfig> menuData) {
                        TradeConfig.saveConfigs(menuData);
                        return model.loadMenus().compose(DataCache.getCache().a("InitPersenter.getHomeMenuData", new com.google.gson.b.a_2<ApiResult<List<HomeMenuItem>>>() {
                        }.b(), com.d.a.c.a_2.a(TimeConstants.TEN_MINUTES)))
                                .map(new com.d.a.a.a_2.a_3<>());
                    }
                })
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.handleErrors())
                .subscribe(list -> presenter.saveHomeData(list), e -> presenter.handleError(e));
        disposables.a(disposable);
    }

    private void saveHomeData(List list) {
        HomeMenuItem.saveHomeMenus(list);
        view.showMenus(list, 5);
    }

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

        localVersion = DeviceUtils.getAppVersion(context);
        b_2 disposable = LoggingApiManager.getService().getDetectUpgrade()
                .compose(DataCache.getCache().a("UpdateManager.getDetectUpgrade", new com.google.gson.b.a_2<ApiResult<List<UpdateResponse.AppUpdate>>>() {
                }.b(), com.d.a.c.a_2.a(TimeConstants.ONE_HOUR)))
                .map(new com.d.a.a.a_2.a_3<>())
                .compose(RxTransformers.baseTransformer())
                .concatMap(new b.a.d.g<List<UpdateResponse.AppUpdate>, q<UpdateResponse.AppUpdate>>() {
                    @Override
                    public q<UpdateResponse.AppUpdate> a(List<UpdateResponse.AppUpdate> upgrades) {
                        if (upgrades.size() > 0) {
                            UpdateResponse.AppUpdate upgrade = upgrades.get(0);
                            File file = new File(AndroidUtils.getDownloadDir(context), "demoapp." + upgrade.getVersion() + ".apk");
                            upgrade.setLocalFileMd5(SignUtils.fileMd5(file));
                            upgrade.setTodayShow(true);
                            if (upgrade.getForceUpdate() != 1) {// 非强制升级时查询当天记录
                                List<SimpleRecord> records = HistoryUtils.queryRecords(DateUtil.getTodayDate());
                                if (records != null && records.size() > 0) {
                                }
                            }
                            return l.just(upgrade);
                        }
                        return l.error(new Throwable());
                    }
                })
                .compose(ErrorTransformer.handleErrors())
                .subscribe(new f_2() {
                    @Override
                    public void accept(Object t) {
                        onUpdateChecked((UpdateResponse.AppUpdate) t);
                    }

                    public void onUpdateChecked(UpdateResponse.AppUpdate update) {
                        latestVersion = update.getVersion();
                        if (latestVersion.equals(localVersion)) {// 检测到最新, 发送更新状态
                            view.onCheckComplete();
                            return;
                        } else {
                            if (update.getApkUrl().startsWith("http") || update.getApkUrl().startsWith("https")) {
                                downloadUrl = update.getApkUrl();
                            } else {
                                downloadUrl = baseUrl + update.getApkUrl();
                            }
                            if (update.isTodayShow()) {
                                view.showUpdateDialog("\u9080\u8bf7\u60a8\u4f53\u9a8c\u6700\u65b0\u7248\u672c\uff1a" + latestVersion, latestVersion, update.getUpdateLog(), update.getFileMd5(), update.getLocalFileMd5(), update.getForceUpdate() == 1);
                                view.onCheckComplete();
                                return;
                            }
                        }
                        view.onCheckComplete();
                    }
                }, new f_2() {
                    @Override
                    public void accept(Object t) {
                        onError((Throwable) t);
                    }

                    public void onError(Throwable error) {
                        view.onCheckComplete();
                    }
                });
        disposables.a(disposable);
    }

    /**
     * 执行下载
     */
    public void downloadUpdate() {
        if (!isViewAttached()) {
            return;
        }

        ApiManager.getInstance().init(this);
        view.setMaxProgress(100);
        File apkFile = new File(AndroidUtils.getDownloadDir(context), "demoapp." + latestVersion + ".apk");
        b_2 disposable = model.downloadApk(downloadUrl)
                .subscribeOn(b.a.j.a_2.b())
                .observeOn(b.a.a.b.a_2.a())
                .map(new b.a.d.g<ResponseBody, InputStream>() {
                    @Override
                    public InputStream a(ResponseBody responseBody) {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(b.a.j.a_2.a())
                .doOnNext(new f_2() {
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
                .subscribe(new f_2() {
                    @Override
                    public void accept(Object t) {
                        onDownloaded((InputStream) t);
                    }

                    public void onDownloaded(InputStream inputStream) {
                        view.showDownloadedFile(apkFile);
                    }
                }, new f_2() {
                    @Override
                    public void accept(Object t) {
                        onError((Throwable) t);
                    }

                    public void onError(Throwable error) {
                        view.showDownloadError(error);
                    }
                });
        disposables.a(disposable);
    }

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
