/*
 * Runs account, sign-in, income, message and step requests for a TipView and reports each outcome
 * back to that view. Each public method builds an Observable from AccountRemoteSource, usually
 * composes RxTransformers.baseTransformer and ErrorTransformer, and on success calls
 * showTipWithExtra with a tag string and payload, or setResultListener for verification codes. On
 * failure it calls showError, hideLoading, or both. Several reads go through DataCache under keys
 * that include the user id, so cached data is kept per user. Login and sign-in results are also
 * written to local stores (UserInfo, UserLevel, SignInInfo, SignInCache) before the view hears of
 * them. Each public method adds its subscription to one CompositeDisposable, which destroy()
 * disposes.
 */
package com.zenleno.app.user.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.zenleno.app.base.AppManager;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.BindInfo;
import com.zenleno.app.bean.FansIncomeBean;
import com.zenleno.app.bean.FieldErrors;
import com.zenleno.app.bean.Message2;
import com.zenleno.app.bean.MoneyInfo;
import com.zenleno.app.bean.NamedCount;
import com.zenleno.app.bean.OrderInfo2;
import com.zenleno.app.bean.SignInInfo;
import com.zenleno.app.bean.SignInResponse.SignInDay;
import com.zenleno.app.constant.TimeConstants;
import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.entity.StatusResponse;
import com.zenleno.app.entity.config.SignInResponse.SignInData;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.entity.config.SignInRecord;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.exception.RxTransformers;
import com.zenleno.app.mvp.BasePresenter;
import com.zenleno.app.mvp.view.TipContract;
import com.zenleno.app.data.remote.AccountRemoteSource;
import com.zenleno.app.rx.ErrorTransformer;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.LogStub;
import com.zenleno.app.utils.cache.SignInCache;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的Presenter
 */

public class UserPresenter extends BasePresenter<TipContract.TipView> {

  /**
   * Remote source behind every request here; created once in the constructor and never replaced.
   */
  private AccountRemoteSource userModel;
  /**
   * Collects the subscription of each public method so destroy() can cancel pending requests
   * together; once disposed, RxJava disposes any disposable added later straight away.
   */
  private io.reactivex.disposables.CompositeDisposable disposables;

  /**
   * Both fields are set here, so the public methods can use them without null checks.
   */
  public UserPresenter() {
        this.userModel = new AccountRemoteSource();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

  /**
   * Call when the view goes away; after this, a request started by a later public call is disposed
   * as soon as it is added.
   */
  public void destroy() {
        disposables.dispose();
    }

    /**
     * Registers with phone, SMS code, password and invite code, then offers the user an immediate
     * login.
     */
    public void register(String phone, String smsCode, String password, String inviteCode) {
        // Each public method stops when isViewAttached() fails, before any view call.
        if (!isViewAttached()) return;
        view.showLoading();
        // The success tip carries whatever FieldErrors the chain emits, so the view receives both
        // the prompt and that payload; failures go to showError.
        Disposable disposable = userModel.register(phone, smsCode, password, inviteCode).compose(RxTransformers.baseTransformer()).compose(ErrorTransformer.create()).subscribe(new Consumer<FieldErrors>() {
            @Override
            public void accept(FieldErrors errors) {
                view.showTipWithExtra("恭喜注册成功，是否立即登录？", errors);
                view.hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.showError(throwable);
                view.hideLoading();
            }
        });
        disposables.add(disposable);
    }

  /**
   * Logs in and then runs three dependent steps in a fixed order: save user and fetch level, save
   * level and maybe fetch sign-in days, save those days and emit the current user. concatMap waits
   * for each inner source to finish before the next step runs. loginType is only carried through
   * to showUser.
   */
  public void loadUserData(final int loginType, String phone, String ticket, String session) {
    if (!isViewAttached()) {
      return;
    }
    view.showLoading();
      Disposable disposable = userModel.login(loginType, phone, ticket, session)
            .compose(RxTransformers.baseTransformer())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .concatMap(new Function<UserInfo,ObservableSource<ApiResult<UserLevel>>>() {
              @Override //保存用户信息并请求用户等级
            public ObservableSource<ApiResult<UserLevel>> apply(UserInfo userInfo) throws Exception {
                // The user is stored before the level request, so UserInfo already holds the
                // logged-in user when later steps read UserInfo.getInstance().
                UserInfo.save(userInfo);
                // The level number from the login response is the argument of the level request.
                return userModel.getUserLevel(userInfo.getLevel());
              }
            })
            .concatMap(new Function<ApiResult<UserLevel>,ObservableSource<ApiResult<List<SignInDay>>>>() {
              @Override //首次运行时拉取签到记录，否则发送空结果
            public ObservableSource<ApiResult<List<SignInDay>>> apply(ApiResult<UserLevel> userLevel) throws Exception {
                // Code 1 counts as success; with any other code the level is not stored, but the
                // chain still goes on to the sign-in step.
                if (userLevel.getCode() == 1) {
                    UserLevel.save(userLevel.getData());
                }
                Context context = AppManager.appContext;
                SharedPreferences preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                // The default true makes the first login after a fresh install take the fetch
                // branch.
                Boolean itemName = preferences.getBoolean("firstRun", true);
                if (itemName) {
                    // commit() writes synchronously and clears the flag before the request is
                    // made, so later logins take the else branch whatever the request's outcome.
                    preferences.edit().putBoolean("firstRun", false).commit();
                    return userModel.getSignInDays();
                } else {
                    // Emits one empty ApiResult and completes, so the next concatMap still runs
                    // and the user is still emitted when no sign-in days are fetched.
                    Observable observable = Observable.create(new ObservableOnSubscribe<ApiResult<List<SignInDay>>>() {
                        @Override
                        public void subscribe(ObservableEmitter<ApiResult<List<SignInDay>>> emitter) throws Exception {
                            emitter.onNext(new ApiResult());
                            emitter.onComplete();
                        }
                    });
                    return observable;
                }

            }
            })
            .concatMap(new Function<ApiResult<List<SignInDay>>,ObservableSource<UserInfo>>() {
                @Override //保存签到记录后发出当前用户
              public ObservableSource<UserInfo> apply(ApiResult<List<SignInDay>> data) throws Exception {
                  // Only a result carrying data rewrites the stored sign-in days, so the empty
                  // ApiResult from the previous step reaches saveSignInDays only if its getData()
                  // is non-null.
                  if (data.getData() != null) {
                      saveSignInDays(data.getData());
                  }
                  Observable observable = Observable.create(new ObservableOnSubscribe<UserInfo>() {
                    @Override
                    public void subscribe(ObservableEmitter<UserInfo> emitter) throws Exception {
                        // Reads the user from UserInfo.getInstance() after the saves above rather
                        // than using the login response directly.
                        emitter.onNext(UserInfo.getInstance());
                        emitter.onComplete();
                    }
                });
                return observable;
              }
            })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(ErrorTransformer.create())
            .subscribe(user -> showUser(loginType, user), e -> showError(e));
    disposables.add(disposable);
  }

  /**
   * A user with level above 0 also starts loadIncome(false), which shows no indicator of its own;
   * a level of 0 or below skips the income request.
   */
  private void showUser(int loginType, UserInfo user) {
    if (user.getLevel() > 0) {
      loadIncome(false);
    }
    // The login type is sent back as the tip text, so the view can tell which login asked.
    view.showTipWithExtra(String.valueOf(loginType), user);
    view.hideLoading();
  }

  /**
   * Shared error path for the login chain: report the error, then hide the indicator shown in
   * loadUserData.
   */
  private void showError(Throwable t) {
    view.showError(t);
    view.hideLoading();
  }

  /**
   * 加载我的快捷功能
   */
  public void loadMenus() {
    if (!isViewAttached()) return;
      // The cache key ends in the user id, so each user has separate cached menus; the cache
      // strategy is bounded by MENU_CACHE_TIME. MapFunc unwraps the CacheResult to its ApiResult
      // before baseTransformer runs. No indicator is shown here, yet both callbacks hide it, and a
      // failure is not reported to the view.
      Disposable disposable = userModel.getMenus()
            .compose(DataCache.getCache().
                    transformObservable( "UserPresenter.userAppMenu." + UserInfo.getUserIdString(),
                            new com.google.gson.reflect.TypeToken<ApiResult<List<OrderInfo2>>>() {}.getType(),
                            com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.MENU_CACHE_TIME)))
            .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
            .compose(RxTransformers.baseTransformer())
            .compose(ErrorTransformer.create())
            .subscribe(new Consumer<List<OrderInfo2>>() {
                      @Override
                      public void accept(List<OrderInfo2> menuItems) {
                          view.showTipWithExtra("menus", menuItems);
                          view.hideLoading();
                      }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                      view.hideLoading();
                    }
                  });
    disposables.add(disposable);
  }

  /**
   * 加载用户签到总和
   */
  public void loadSignInSum() {
    if (!isViewAttached()) return;
      // On success the sum is stored with SignInInfo.save before the view gets it under an empty
      // tag; on failure the error is shown and SignInInfo.clear() removes the stored sum, so an
      // old value does not outlive a failed request.
      Disposable disposable = userModel.getSignInSum()
            .compose(DataCache.getCache().
                    transformObservable( "UserPresenter.queryUserSignInSum." + UserInfo.getUserIdString(),
                            new com.google.gson.reflect.TypeToken<ApiResult<SignInInfo>>() {}.getType(),
                            com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.SIGN_IN_CACHE_TIME)))
            .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
            .compose(RxTransformers.baseTransformer())
            .compose(ErrorTransformer.create())
            .subscribe(new Consumer<SignInInfo>() {
                      @Override
                      public void accept(SignInInfo result) {
                          SignInInfo.save(result);
                          view.showTipWithExtra("", result);
                      }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showError(throwable);
                      SignInInfo.clear();
                    }
                  });
    disposables.add(disposable);
  }

  /**
   * 申请绑定
   */
  public void bindAccount(BindInfo bindInfo) {
    if (!isViewAttached()) return;
    view.showLoading();
      // The success payload is passed on as a plain Object with a fixed success message.
      Disposable disposable = userModel.rebindAccount(bindInfo)
            .compose(RxTransformers.baseTransformer())
            .compose(ErrorTransformer.create())
            .subscribe(new Consumer<Object>() {
                      @Override
                      public void accept(Object result) {
                          view.showTipWithExtra("绑定成功!", result);
                          view.hideLoading();
                      }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showError(throwable);
                        view.hideLoading();
                    }
                  });
    disposables.add(disposable);
  }

  /**
   * 重置密码
   */
  public void resetPassword(String phone, String smsCode, String newPassword) {
    if (!isViewAttached()) return;
    view.showLoading();
      // Sends phone, SMS code and new password; no local state changes on either outcome.
      Disposable disposable = userModel.resetPassword(phone, smsCode, newPassword)
            .compose(RxTransformers.baseTransformer())
            .compose(ErrorTransformer.create())
            .subscribe(new Consumer<StatusResponse>() {
                      @Override
                      public void accept(StatusResponse result) {
                          view.showTipWithExtra("重置成功!", result);
                          view.hideLoading();
                      }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showError(throwable);
                        view.hideLoading();
                    }
                  });
    disposables.add(disposable);
  }

  /**
   * 绑定支付宝
   */
  public void bindAlipay(String mobile, String smsCode, String alipayAccount, String realName) {
    if (!isViewAttached()) return;
    view.showLoading();
      // On success the stored user is updated and saved locally without refetching, so screens
      // that read UserInfo see the bound state at once.
      Disposable disposable = userModel.bindAlipay(mobile, smsCode, alipayAccount, realName)
            .compose(RxTransformers.baseTransformer())
            .compose(ErrorTransformer.create())
            .subscribe(new Consumer<StatusResponse>() {
                      @Override
                      public void accept(StatusResponse result) {

                          UserInfo user = UserInfo.getInstance();
                          user.setRewardPoints(1);//设置为已经绑定状态
                          UserInfo.save(user);
                          view.showTipWithExtra("支付宝绑定成功!", result);
                          view.hideLoading();
                      }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showError(throwable);
                        view.hideLoading();
                    }
                  });
    disposables.add(disposable);
  }

  /**
   * 手机号绑定
   */
  public void bindPhone(String phone, String code) {
    if (!isViewAttached()) return;
    view.showLoading();
      // Sends phone and code; the result decides how the stored user is refreshed.
      Disposable disposable = userModel.bindMobile(phone, code)
            .compose(RxTransformers.baseTransformer())
            .compose(ErrorTransformer.create())
            .subscribe(new Consumer<UserInfo>() {
                      @Override
                      public void accept(UserInfo result) {
                          // A non-null result replaces the stored user: clear first, then save the
                          // returned one. A null result keeps the current user and writes the
                          // phone through setAlipayId before saving. The view receives the result
                          // either way, so it may get null.
                          if (result != null) {
                              UserInfo.clear();
                              UserInfo.save(result);
                          } else {
                              UserInfo user = UserInfo.getInstance();
                              user.setAlipayId(phone);
                              UserInfo.save(user);
                          }
                          view.showTipWithExtra("手机号绑定成功!", result);
                          view.hideLoading();
                      }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showError(throwable);
                        view.hideLoading();
                    }
                  });
    disposables.add(disposable);
  }

  /**
   * 注销账号
   */
  public void cancelAccount(String message) {
    if (!isViewAttached()) return;
    view.showLoading();
      Disposable disposable = userModel.cancelAccount(message)
            .compose(RxTransformers.baseTransformer())
            .compose(ErrorTransformer.create())
            .subscribe(new Consumer<StatusResponse>() {
                      @Override
                      public void accept(StatusResponse result) {
                          // The local user is cleared before the tip, so anything reading UserInfo
                          // after this sees no stored user.
                          UserInfo.clear();
                          view.showTipWithExtra("已收到注销申请,14个工作日内为您办理!", result);
                          view.hideLoading();
                      }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showError(throwable);
                        view.hideLoading();
                    }
                  });
    disposables.add(disposable);
  }

  /**
   * 申请提现
   */
  public void applyWithdraw(int amount, String name) {
    if (!isViewAttached()) return;
    view.showLoading();
      // amount and name go to the request unchanged; no local state changes on success or failure.
      Disposable disposable = userModel.withdraw(amount, name)
            .compose(RxTransformers.baseTransformer())
            .compose(ErrorTransformer.create())
            .subscribe(new Consumer<StatusResponse>() {
                      @Override
                      public void accept(StatusResponse result) {
                          view.showTipWithExtra("提现申请成功!", result);
                          view.hideLoading();
                      }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showError(throwable);
                        view.hideLoading();
                    }
                  });
    disposables.add(disposable);
  }

  /**
   * 查询用户签到状态
   */
  public void loadUserStatus() {
    if (!isViewAttached()) return;
    view.showLoading();
      // Calls userModel.signIn(); a successful result is saved as today's record, added to the
      // user's score and shown under an empty tag.
      Disposable disposable = userModel.signIn()
            .compose(RxTransformers.baseTransformer())
            .flatMap(new Function<SignInData, ObservableSource<SignInData>>() {
              @Override
            public ObservableSource<SignInData> apply(SignInData data) throws Exception {
                //保存签到记录
                saveSignInRecord(data);
                return Observable.just(data);
              }
            })
            .compose(ErrorTransformer.create())
            .subscribe(new Consumer<SignInData>() {
                      @Override
                      public void accept(SignInData result) {
                          // Points are added to the stored user only on success; the error path
                          // below never changes the score.
                          UserInfo.addScore(result.points);
                          view.showTipWithExtra("", result);
                          view.hideLoading();
                      }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                      // Only an ApiException with code 101 gets its SignInData saved as a record;
                      // other exceptions and codes skip straight to showError.
                      if (throwable instanceof ApiException) {
                        ApiException e = (ApiException) throwable;
                        // The exception's data is cast to SignInData and passed to
                        // saveSignInRecord, which returns at once when it is null.
                        final SignInData result = (SignInData) e.getData();
                        if (e.getCode() == 101) {
                          // The save runs in its own Observable on the io scheduler; this
                          // subscription is not added to disposables, so destroy() does not cancel
                          // it.
                          Observable.create(new ObservableOnSubscribe<Integer>() {
                            @Override
                            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                              saveSignInRecord(result);
                              emitter.onNext(1);
                              emitter.onComplete();
                            }
                          })
                                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                  .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer result) {
                                    }
                                  });
                        }
                      }
                        // Runs for every error, code 101 included, after the optional save has
                        // been scheduled.
                        view.showError(throwable);
                        view.hideLoading();
                    }
                  });
    disposables.add(disposable);
  }

  public void loadMessages() {
    if (!isViewAttached()) return;
    view.showLoading();
      // Messages are cached per user and bounded by USER_CACHE_TIME; both outcomes hide the
      // indicator, and failures are also reported.
      Disposable disposable = userModel.getMessages()
            .compose(DataCache.getCache().
                    transformObservable( "UserPresenter.queryUserMessage." + UserInfo.getUserIdString(),
                            new com.google.gson.reflect.TypeToken<ApiResult<List<Message2>>>() {}.getType(),
                            com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.USER_CACHE_TIME)))
          .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
            .compose(RxTransformers.baseTransformer())
            .compose(ErrorTransformer.create())
            .subscribe(new Consumer<List<Message2>>() {
                      @Override
                      public void accept(List<Message2> result) {
                          view.showTipWithExtra("", result);
                          view.hideLoading();
                      }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showError(throwable);
                        view.hideLoading();
                    }
                  });
    disposables.add(disposable);
  }

  /**
   * pulled decides whether the indicator is shown; showUser passes false, so income loaded after
   * login shows no indicator, while hideLoading still runs on success.
   */
  public void loadIncome(boolean pulled) {
    if (!isViewAttached()) return;
    if (pulled) {
      view.showLoading();
    }
      Disposable disposable = userModel.getIncomeList()
            .compose(DataCache.getCache().
                    transformObservable( "UserPresenter.queryUserIncome." + UserInfo.getUserIdString(),
                            new com.google.gson.reflect.TypeToken<ApiResult<List<FansIncomeBean>>>() {}.getType(),
                            com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.USER_CACHE_TIME)))
              .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
            .compose(RxTransformers.baseTransformer())
            .compose(ErrorTransformer.create())
            .subscribe(new Consumer<List<FansIncomeBean>>() {
                      @Override
                      public void accept(List<FansIncomeBean> result) {
                          view.showTipWithExtra("", result);
                          view.hideLoading();
                      }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure only the indicator is hidden, and only when view is non-null;
                        // no error reaches the view.
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                  });
    disposables.add(disposable);
  }

  public void loadMonthSettle() {
    if (!isViewAttached()) return;
      // Cached per user and bounded by SETTLE_CACHE_TIME; the tag "balance.month" lets the view
      // tell this list apart from others it receives. Failures only hide the indicator.
      Disposable disposable = userModel.getIncomeBalance()
            .compose(DataCache.getCache().
                    transformObservable( "UserPresenter.queryUserMonthSettle." + UserInfo.getUserIdString(),
                            new com.google.gson.reflect.TypeToken<ApiResult<List<MoneyInfo>>>() {}.getType(),
                            com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.SETTLE_CACHE_TIME)))
              .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
            .compose(RxTransformers.baseTransformer())
            .compose(ErrorTransformer.create())
            .subscribe(new Consumer<List<MoneyInfo>>() {
                      @Override
                      public void accept(List<MoneyInfo> result) {
                          view.showTipWithExtra("balance.month", result);
                          view.hideLoading();
                      }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.hideLoading();
                    }
                  });
    disposables.add(disposable);
  }

  public void queryUserInfo(int type, String templateId, String openId) {
    if (!isViewAttached()) return;
    // The indicator shows only when type is 5, but it is hidden on every outcome.
    if (type == 5) {
      view.showLoading();
    }
      // Calls userModel.subscribeMessage with type, templateId and openId; success is tagged "1".
      Disposable disposable = userModel.subscribeMessage(type, templateId, openId)
            .compose(RxTransformers.baseTransformer())
            .compose(ErrorTransformer.create())
            .subscribe(new Consumer<ApiResponse>() {
                      @Override
                      public void accept(ApiResponse result) {
                          view.showTipWithExtra("1", result);
                          view.hideLoading();
                      }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showError(throwable);
                        view.hideLoading();
                    }
                  });
    disposables.add(disposable);
  }

  public void getVerificationCode(int type, String phone) {
    if (!isViewAttached()) return;
    view.showLoading();
      // The cache key is built from type and phone, not the user id: type 1 and a given phone give
      // "UserPresenter.getVerificationCode.1." plus that phone, so a repeated request with the
      // same pair inside REQUEST_CACHE_TIME can be answered from the cache. The result goes to
      // setResultListener instead of showTipWithExtra.
      Disposable disposable = userModel.sendVerificationCode(type, phone)
            .compose(DataCache.getCache().
                    transformObservable( "UserPresenter.getVerificationCode." + type + "." + phone,
                            new com.google.gson.reflect.TypeToken<ApiResult<ApiResponse>>() {}.getType(),
                            com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.REQUEST_CACHE_TIME)))
            .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
            .compose(RxTransformers.baseTransformer())
            .compose(ErrorTransformer.create())
            .subscribe(new Consumer<ApiResponse>() {
                      @Override
                      public void accept(ApiResponse result) {
                          view.setResultListener(result);
                          view.hideLoading();
                      }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showError(throwable);
                        view.hideLoading();
                    }
                  });
    disposables.add(disposable);
  }

  public void uploadSteps(int stepCount) {
    if (!isViewAttached()) return;
    view.showLoading();
      // onlyRemote means the cache never answers this call; each upload goes to the server, and
      // the key still includes user id and step count.
      Disposable disposable = userModel.uploadSteps(stepCount)
            .compose(DataCache.getCache().
                    transformObservable( "UserPresenter.uploadSteps." + UserInfo.getUserIdString() + "." + stepCount,
                            new com.google.gson.reflect.TypeToken<ApiResult<ApiResponse>>() {}.getType(),
                            com.zchu.rxcache.stategy.CacheStrategy.onlyRemote()))
                      .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
            .compose(RxTransformers.baseTransformer())
            .compose(ErrorTransformer.create())
            .subscribe(new Consumer<ApiResponse>() {
                      @Override
                      public void accept(ApiResponse result) {
                          view.showTipWithExtra("", result);
                          view.hideLoading();
                      }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showError(throwable);
                        view.hideLoading();
                    }
                  });
    disposables.add(disposable);
  }

  public void loadSteps(int page, boolean pulled) {
    if (!isViewAttached()) return;
    if (pulled) {
      view.showLoading();
    }
      // The key includes user id and page: page 2 gives "UserPresenter.queryUserSteps." plus the
      // id plus ".2", so each page is cached separately under USER_CACHE_TIME. Failures only hide
      // the indicator.
      Disposable disposable = userModel.getSteps(page)
            .compose(DataCache.getCache().
                    transformObservable( "UserPresenter.queryUserSteps." + UserInfo.getUserIdString() + "." + page,
                            new com.google.gson.reflect.TypeToken<ApiResult<List<NamedCount>>>() {}.getType(),
                            com.zchu.rxcache.stategy.CacheStrategy.firstCacheTimeout(TimeConstants.USER_CACHE_TIME)))
                      .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>())
            .compose(RxTransformers.baseTransformer())
            .compose(ErrorTransformer.create())
            .subscribe(new Consumer<List<NamedCount>>() {
                      @Override
                      public void accept(List<NamedCount> result) {
                          view.showTipWithExtra("", result);
                          view.hideLoading();
                      }
                  },
                  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.hideLoading();
                    }
                  });
    disposables.add(disposable);
  }

  /**
   * 保存签到记录
   */
  private void saveSignInRecord(SignInData data) {
        // A null result stores nothing.
        if (data == null) {
            return;
        }
        // The gate uses today's date even when data.date below names another day, so whether a
        // record is written depends on SignInCache.canRecord for today.
        boolean canSaveByDate = SignInCache.canRecord(DateUtil.getTodayDate());
        if (!canSaveByDate) {
            return;
        }
        String date = DateUtil.getTodayDate();
        // A date from the server overrides today's date; either one must match yyyy-MM-dd for the
        // parse below.
        if (data.date != null) {
            date = data.date;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date todayDay = format.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(todayDay);
            SignInRecord record = new SignInRecord();
            record.setUserId(UserInfo.getInstance().getUserId());
            if (data != null) {
                record.setPoints(data.points);
            } else {
                record.setPoints(0);
            }
            record.setDate(date);
            // Calendar.MONTH counts from 0, hence the +1: a parsed March gives 2, stored as "3".
            // Day of month and year come from the same parse.
            record.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            record.setYear(String.valueOf(calendar.get(Calendar.YEAR)));
            record.setMonth(String.valueOf(calendar.get(Calendar.MONTH) + 1));
            SignInCache.save(record);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存签到天数
     */
    private void saveSignInDays(List<SignInDay> signInDayList) {
        // Rebuilds the current month: all of this month's records are removed first, then each
        // server day becomes a SignInRecord for the current user.
        SignInCache.removeByMonth(DateUtil.getCurrentMonth());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        List<SignInRecord> walletRecordList = new ArrayList<>();
        try {
            for (int i = 0; i < signInDayList.size(); i++) {
                // Each day's date must match yyyy-MM-dd; month and day of month come from this
                // parse, while the year is copied from the item as given.
                Date todayDay = format.parse(signInDayList.get(i).getDate());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(todayDay);
                SignInRecord record = new SignInRecord();
                record.setUserId(UserInfo.getInstance().getUserId());
                record.setPoints(signInDayList.get(i).getPoints());
                record.setDate(signInDayList.get(i).getDate());
                record.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                record.setYear(signInDayList.get(i).getYear());
                record.setMonth(String.valueOf(calendar.get(Calendar.MONTH) + 1));
                walletRecordList.add(record);
            }
            // An empty list only removes the month and saves nothing; if any parse throws, the
            // loop stops, saveAll is skipped and only the message is logged, while the removal has
            // already happened.
            if (walletRecordList.size() > 0) {
                SignInCache.saveAll(walletRecordList);
            }
        } catch (Exception e) {
            LogStub.logDebug(e.getMessage());
        }
    }
}
