/*
 * Drives home-screen startup and clipboard handling on top of PageApi and reports to an attached
 * HomeView. loadInitialData chains four requests in a fixed order (config, home data, user info,
 * user level), saves each result before the next request starts, and keeps the home data in a
 * field until the level arrives. parseCommand sorts the copied clipboard text into a CommandInfo
 * type code and picks a model call from that code. initSdks runs three SDK setups off the main
 * thread, and every subscription goes into one CompositeDisposable that dispose() clears.
 */
package com.zenleno.app.mvp.presenter2;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.ChatMessage;
import com.zenleno.app.bean.CommandInfo;
import com.zenleno.app.bean.HomeData;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.contract.PageContract;
import com.zenleno.app.mvp.model.ApiModelImpl;
import com.zenleno.app.navigation.MiuiUtils;
import com.zenleno.app.rx.ErrorTransformer;
import com.zenleno.app.utils.ClipboardWatcher;
import com.zenleno.app.utils.LogStub;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.crypto.CodecUtils;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomePresenter extends BasePresenter<PageContract.HomeView> {
    /**
     * Created in the constructor as ApiModelImpl, so every request in this presenter goes through
     * that class.
     */
    private PageContract.PageApi model;
    /**
     * Holds every subscription started here. Once dispose() has run, RxJava disposes any newly
     * added disposable at once, so later loads are cancelled as soon as they start.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private Application application;
    private Context context;
    /**
     * Written by the home-data step of loadInitialData and read by handleResult, which runs only
     * after the two user steps; it stays null until that step runs.
     */
    private HomeData homeData = null;

    /**
     * Starts no request. The context is kept for initX5Sdk and the application for the other two
     * SDK inits.
     */
    public HomePresenter(Application app, Context context) {
        this.application = app;
        this.context = context;

        model = new ApiModelImpl();
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    public void dispose() {
        disposables.dispose();
    }

    /**
     * Returns at once when no view is attached. Each concatMap waits for the previous stage to
     * emit, so a failure at any step skips the rest and goes to handleError. Example: a 401 on the
     * user-info call means the level is never fetched and the stored user is cleared.
     */
    public void loadInitialData() {
        if (!isViewAttached()) {
            return;
        }

        // 应用配置
        Disposable disposable = model.loadSummary()
                .compose(DataCache.getCache().transformObservable("InitPersenter.getAppConfig", new com.google.gson.reflect.TypeToken<ApiResult<AppConfig>>() {

                }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.FIVE_MINUTES)))
                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<AppConfig>>())
                .compose(RxTransformers.baseTransformer())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .concatMap(new Function<AppConfig, ObservableSource<ApiResult<HomeData>>>() {

                    // Runs on an io thread and saves the config before the home data is requested,
                    // so the config stays saved even if that request fails.
                    @Override
                    public ObservableSource<ApiResult<HomeData>> apply(AppConfig appConfig) {
                        AppConfig.saveConfig(appConfig);
                        // Home data is cached under its own key with a two-minute bound, shorter
                        // than the config's five minutes. The outer resultTransformer(0) then
                        // unwraps the ApiResult to HomeData for the next stage.
                        return model.loadDetail()
                                .compose(
                                        DataCache.getCache().transformObservable("InitPersenter.getAppHomeData", new com.google.gson.reflect.TypeToken<ApiResult<HomeData>>() {
                                                }.getType(),
                                                com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.TWO_MINUTES)))
                                .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<HomeData>>());
                    }
                })
                .compose(RxTransformers.resultTransformer(0))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .concatMap(new Function<HomeData, ObservableSource<ApiResult<UserInfo>>>() {
                    @Override
                    public ObservableSource<ApiResult<UserInfo>> apply(HomeData t) {
                        // Kept in the field because the final subscriber receives only the
                        // UserLevel and still has to pass the home data to the view.
                        homeData = t;

                        HomeData.load();
                        HomeData.save(t);

                        // User info is fetched without a cache, using the bearer token that
                        // ApiModelImpl reads from the UserInfo singleton.
                        return model.loadConfig();
                    }
                })
                .compose(RxTransformers.baseTransformer())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .concatMap(new Function<UserInfo, ObservableSource<ApiResult<UserLevel>>>() {
                    @Override
                    public ObservableSource<ApiResult<UserLevel>> apply(UserInfo t) {
                        // Saved before the level request, whose id is the level taken from this
                        // user info.
                        UserInfo.save(t);
                        return model.loadItem(t.getLevel());
                    }
                })
                .compose(RxTransformers.baseTransformer())
                .compose(ErrorTransformer.create())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> HomePresenter.this.handleResult(data), throwable -> HomePresenter.this.handleError(throwable));
        disposables.add(disposable);
    }

    /**
     * Final success path, on the main thread: stores the level, then gives the view the home data
     * kept from the earlier step rather than the level.
     */
    private void handleResult(UserLevel data) {
        UserLevel.save(data);
        view.onSuccess(homeData);
    }

    private void handleError(Throwable throwable) {
        // Only an ApiException with code 401 clears the stored user; any other error, including
        // failures that are not API errors, is only shown.
        if (throwable instanceof ApiException && ((ApiException)throwable).getCode() == 401) {
            UserInfo.clear();
        }
        view.showError(throwable);
    }

    /**
     * Returns null for null input and the input unchanged when nothing matches. Otherwise it
     * removes every match of two supplementary-plane ranges (written as surrogate pairs) and the
     * BMP ranges U+2600–U+27FF and U+E000–U+EFFF, so a string ending in U+2600 loses just that
     * character.
     */
    public String removeEmoji(String str) {
        if(str == null) return str;
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]|[\uE000-\uEFFF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher emojiMatcher = emoji.matcher(str);
        if (emojiMatcher.find()){
            return str = emojiMatcher.replaceAll("");
        }
        return str ;
    }

    /**
     * Returns early when no view is attached. The clipboard text is read and cleaned when
     * parseCommand is called, while the sorting runs on an io thread at subscription; the first
     * matching rule wins and emits one CommandInfo.
     */
    public void parseCommand() {
        if (!isViewAttached()) {
            return;
        }
        String text = removeEmoji(ClipboardWatcher.peekInstance().copiedText);
        Disposable disposable = Observable.create(new ObservableOnSubscribe<CommandInfo>() {

            @Override
            public void subscribe(ObservableEmitter<CommandInfo> emitter) {
                CommandInfo commandInfo = new CommandInfo();

                // Text made only of digits becomes type -1 with no command, which the switch below
                // answers with the local loadStatus result instead of a server call.
                if (StringUtils.isNumeric(text)) {
                    commandInfo.setType(-1);
                    emitter.onNext(commandInfo);
                    emitter.onComplete();
                    return;
                }

                // Link fragments are checked before the token patterns, so a link that also
                // contains a 12-character alphanumeric run is still sent as type 2, with the whole
                // text encoded.
                String[] jdHost = new String[]{"mitem.jd.hk/product", "item.m.jd.com/product", "kpl.m.jd.com/product", "item.m.jd.com/ware", "wqitem.jd.com/item", "wq.jd.com/item", "m.yiyaojd.com/product", "wqs.jd.com/pingou", "m.jingxi.com/item", "st.jingxi.com/pingou", "u.jd.com/"};
                if (StringUtils.containsAnyOf(jdHost, text)) {
                    commandInfo.setType(2);
                    commandInfo.setCommand(CodecUtils.encode(text));
                    emitter.onNext(commandInfo);
                    emitter.onComplete();
                    return;
                }

                // Each host list has its own type code (3, 4 and 5). As with the list above, the
                // whole text is encoded and sent.
                String[] pddHost = new String[]{"mobile.yangkeduo.com/", "p.pinduoduo.com"};
                if (StringUtils.containsAnyOf(pddHost, text)) {
                    commandInfo.setType(3);
                    commandInfo.setCommand(CodecUtils.encode(text));
                    emitter.onNext(commandInfo);
                    emitter.onComplete();
                    return;
                }

                String[] vipHost = new String[]{"t.vip.com/", "m.vip.com/"};
                if (StringUtils.containsAnyOf(vipHost, text)) {
                    commandInfo.setType(4);
                    commandInfo.setCommand(CodecUtils.encode(text));
                    emitter.onNext(commandInfo);
                    emitter.onComplete();
                    return;
                }

                String[] suningHost = new String[]{"sugs.suning.com/", "m.suning.com/"};
                if (StringUtils.containsAnyOf(suningHost, text)) {
                    commandInfo.setType(5);
                    commandInfo.setCommand(CodecUtils.encode(text));
                    emitter.onNext(commandInfo);
                    emitter.onComplete();
                    return;
                }

                // The 12-character pattern has to run before the 11-character one: every
                // 12-character run also contains an 11-character run, so in the reverse order type
                // 10 would never be chosen. Only the first run found is tested; "abc123def456" is
                // not all digits, so it becomes type 10 with the user id and the encoded run.
                Pattern pattern = Pattern.compile("[a-zA-Z0-9]{12}");
                Matcher group = pattern.matcher(text);
                if (group.find()) {
                    // If the first run is all digits, the code falls through. For "123456789012
                    // abcdefghijkl" the first 12-character run and the first 11-character run are
                    // both digits, so neither token type is chosen even though letters follow.
                    if (!StringUtils.isNumeric(group.group())) {
                        commandInfo.setType(10);
                        commandInfo.setId(UserInfo.getUserIdInt());
                        commandInfo.setCommand(CodecUtils.encode(group.group()));
                        emitter.onNext(commandInfo);
                        emitter.onComplete();
                        return;
                    }
                }

                // Reached when the text has no 12-character run or its first one is numeric;
                // "abc123def45" has only an 11-character run and becomes type 1 with the user id.
                Pattern patterns = Pattern.compile("[a-zA-Z0-9]{11}");
                Matcher groups = patterns.matcher(text);
                if (groups.find()) {
                    if (!StringUtils.isNumeric(groups.group())) {
                        commandInfo.setType(1);
                        commandInfo.setId(UserInfo.getUserIdInt());
                        commandInfo.setCommand(CodecUtils.encode(groups.group()));
                        emitter.onNext(commandInfo);
                        emitter.onComplete();
                        return;
                    }
                }

                // Last rule: readable text that matched nothing else becomes type -2 and is kept
                // unencoded, because update copies it as the title of a result built in place.
                if (StringUtils.isReadableShortText(text)) {
                    commandInfo.setType(-2);
                    commandInfo.setCommand(text);
                    emitter.onNext(commandInfo);
                    emitter.onComplete();
                }
            }
        })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .concatMap(new Function<CommandInfo, ObservableSource<ApiResult<ChatMessage>>>() {

            @Override
            public ObservableSource<ApiResult<ChatMessage>> apply(CommandInfo commandInfo) {
                // Types -2 and -1 are answered locally by ApiModelImpl; every other type, meaning
                // all link and token types, goes to submit.
                switch (commandInfo.getType()) {
                    case -2:
                        return model.update(commandInfo);
                    case -1:
                        return model.loadStatus();
                    default:
                        return model.submit(commandInfo);
                }
            }
        })
        .compose(DataCache.getCache().transformObservable("InitPersenter.parseCommand." + text, new com.google.gson.reflect.TypeToken<ApiResult<ChatMessage>>() {

        }.getType(), com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.ONE_MINUTE)))
        .map(new com.zchu.rxcache.data.CacheResult.MapFunc<ApiResult<ChatMessage>>())
        .compose(RxTransformers.baseTransformer())
        .compose(ErrorTransformer.create())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ChatMessage>() {

            // Gets the ChatMessage after the per-text cache and baseTransformer. The cache key
            // ends with the cleaned text and has a one-minute bound, so copying the same text
            // again within that window reuses the stored response.
            @Override
            public void accept(ChatMessage data) {
                view.onSuccess(data);
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable err) {
                view.showError(err);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Reads the MIUI version, then starts the trade SDK asynchronously. Both outcomes are only
     * logged, so a failed init never reaches the view.
     */
    private void initAlibcSdk() {
        MiuiUtils.getMiuiVersion();

        AlibcTradeSDK.asyncInit(application, new AlibcTradeInitCallback() {

            @Override
            public void onSuccess() {
                LogStub.logDebug("AlibcTradeSDK初始化成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                LogStub.logDebug("AlibcTradeSDK初始化失败,错误码=" + code + " / 错误消息=" + msg);
            }
        });
    }

    /**
     * Starts this SDK asynchronously with the application and two fixed string arguments; success
     * and failure are only logged.
     */
    private void initKeplerSdk() {
        KeplerApiManager.asyncInitSdk(application, "YOUR_KEPLER_APP_KEY", "YOUR_KEPLER_APP_SECRET", new AsyncInitListener() {
            @Override
            public void onSuccess() {
                Log.e("Kepler", "Kepler asyncInitSdk onSuccess ");
            }

            @Override
            public void onFailure() {
                Log.e("Kepler", "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");
            }
        });
    }

    /**
     * Applies the two loader settings before starting the X5 environment, so they are already set
     * when it starts. The view-init result is logged, and core-init completion is ignored.
     */
    private void initX5Sdk() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("app", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        });
    }

    /**
     * Runs the three initialisers in order on an io thread and emits a single 1 once they return.
     * The SDKs report their own results only through callbacks, so that 1 means the calls
     * returned, not that setup finished; both consumers ignore the outcome.
     */
    public void initSdks() {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                initAlibcSdk();
                initKeplerSdk();
                initX5Sdk();
                emitter.onNext(1);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new Consumer<Integer>() {

              @Override
              public void accept(Integer ret) {

              }
          }, new Consumer<Throwable>() {

              @Override
              public void accept(Throwable throwable) {

              }
        });
        disposables.add(disposable);
    }
}
