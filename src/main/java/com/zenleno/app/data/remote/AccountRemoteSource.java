/*
 * Builds the account requests for the remote service and returns each as an RxJava Observable from
 * LoggingApiManager.getService(). The signed calls, which are register, login,
 * sendVerificationCode, uploadSteps, signIn, resetPassword and bindMobile, pack their inputs into
 * beans, join chosen getters with a per-call key in a call-specific order, and store
 * SignUtils.sign of that string in another field of the same bean. withdraw signs only its own two
 * values plus a fixed suffix. Most other calls only attach the bearer token read from the UserInfo
 * singleton. The class keeps no state, and each call reads the clock, device details and channel
 * id afresh.
 */
package com.zenleno.app.data.remote;

import io.reactivex.Observable;

import com.google.gson.Gson;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.BasicTrackingInfo;
import com.zenleno.app.bean.BindInfo;
import com.zenleno.app.bean.DeviceInfo;
import com.zenleno.app.bean.DownloadInfo;
import com.zenleno.app.bean.ExtendedTrackingInfo;
import com.zenleno.app.bean.FansIncomeBean;
import com.zenleno.app.bean.FieldErrors;
import com.zenleno.app.bean.Message2;
import com.zenleno.app.bean.MoneyInfo;
import com.zenleno.app.bean.NamedCount;
import com.zenleno.app.bean.OrderInfo;
import com.zenleno.app.bean.OrderInfo2;
import com.zenleno.app.bean.PasswordForm;
import com.zenleno.app.bean.RechargeRequest;
import com.zenleno.app.bean.SignInInfo;
import com.zenleno.app.bean.SignInResponse;
import com.zenleno.app.bean.SubscribeMessage2;
import com.zenleno.app.bean.WithdrawAccount;
import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.entity.config.ItemInfo;
import com.zenleno.app.entity.StatusResponse;
import com.zenleno.app.entity.config.SignInResponse.SignInData;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.utils.crypto.CipherUtils;
import com.zenleno.app.utils.crypto.CodecUtils;
import com.zenleno.app.utils.crypto.SignUtils;
import com.zenleno.app.utils.device.AppSignatureUtils;
import com.zenleno.app.utils.device.DeviceUtils;

import java.util.List;

public class AccountRemoteSource {

    /**
     * Builds and signs the registration request. The mobile number fills price, orderId and a masked
     * goodsName.
     */
    public Observable<ApiResult<FieldErrors>> register(String mobile, String smsCode, String password, String inviteCode) {
        // The key is decoded on every call and used only as the last piece of the signed string.
        String sign = CodecUtils.decode("QUI2OTMyNjAtMUFFQi00N0JGLTgwREEtRTFFRjlBOTM2MTNG");
        // Brand, model, OS version and device id are serialized to JSON with Gson, then encoded
        // into remark.
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setBrand(DeviceUtils.getBrand());
        deviceInfo.setModel(DeviceUtils.getModel());
        deviceInfo.setOsVersion(DeviceUtils.getOsVersion());
        deviceInfo.setDeviceId(DeviceUtils.getDeviceId());
        Gson gson = new Gson();
        String remark = gson.toJson(deviceInfo);
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setPrice(mobile);
        // The password travels in goodsImage and is not part of the signed string.
        orderInfo.setGoodsImage(password);
        // the middle four digits of the mobile number are masked
        orderInfo.setGoodsName(mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        orderInfo.setOrderId(mobile);
        orderInfo.setPayMethod(inviteCode);
        orderInfo.setFreight(smsCode);
        // The signature covers the encoded remark, so encoding has to happen before the signed
        // string is built.
        orderInfo.setRemark(CodecUtils.encode(remark));
        orderInfo.setStatus(0);
        orderInfo.setCreatedAt(DeviceUtils.getChannelId(AppManager.getAppContext()));
        // The expire time holds the current millisecond count, so the signed string starts with
        // that number and ends with the key.
        orderInfo.setExpireTime(System.currentTimeMillis());
        // request signature over the timestamped fields and the decoded key
        String utilSign = orderInfo.getExpireTime() + orderInfo.getPrice() + orderInfo.getPayMethod()
                + orderInfo.getFreight() + orderInfo.getRemark() + sign;
        // Any field in the signed string that is changed after this line would no longer match the
        // stored signature.
        orderInfo.setPayUrl(SignUtils.sign(utilSign));
        return LoggingApiManager.getService()
                .quickregister(orderInfo);
    }

    /**
     * Login request. loginType selects the mode, and only type 4 attaches encoded device info.
     */
    public Observable<ApiResult<UserInfo>> login(int loginType, String phone, String ticket, String session) {
        // login uses its own decoded key, distinct from the one used by register.
        String sign = CodecUtils.decode("NEE0MzFCQjQtNDZGOC00ODQ0LUI3RDctRUNEMzREMkY5Mjgy");
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setItemName(ticket);
        itemInfo.setItemCode(phone);
        itemInfo.setPicUrl(session);
        itemInfo.setSales(loginType);
        // For any other loginType the brand field stays unset and no device data is sent.
        if (loginType == 4) {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setBrand(DeviceUtils.getBrand());
            deviceInfo.setModel(DeviceUtils.getModel());
            deviceInfo.setOsVersion(DeviceUtils.getOsVersion());
            deviceInfo.setDeviceId(DeviceUtils.getDeviceId());
            Gson gson = new Gson();
            String brand = gson.toJson(deviceInfo);
            itemInfo.setBrand(CodecUtils.encode(brand));
        }
        itemInfo.setStock(0);
        itemInfo.setCategory(DeviceUtils.getChannelId(AppManager.getAppContext()));
        // price holds the timestamp, and sales (the loginType) is appended as a decimal number, so
        // type 4 contributes "4".
        itemInfo.setPrice(System.currentTimeMillis());
        String utilSign = itemInfo.getPrice() + itemInfo.getItemCode() + itemInfo.getItemName()
                + itemInfo.getPicUrl() + itemInfo.getSales() + sign;
        itemInfo.setDescription(SignUtils.sign(utilSign));
        return LoggingApiManager.getService()
                .myLogin(itemInfo);
    }

    public Observable<ApiResult<UserLevel>> getUserLevel(int accountId) {
        // accountId is forwarded unchanged next to the bearer token.
        return LoggingApiManager.getService()
                .getUserLevel(UserInfo.getInstance().getBearerToken(), accountId);
    }

    public Observable<ApiResult<List<OrderInfo2>>> getMenus() {
        return LoggingApiManager.getService()
                .menulist(UserInfo.getInstance().getBearerToken());
    }

    public Observable<ApiResult<ApiResponse>> subscribeMessage(int type, String templateId, String openId) {
        SubscribeMessage2 subscribeMessage2 = new SubscribeMessage2();
        subscribeMessage2.setType(type);
        subscribeMessage2.setTemplateId(templateId);
        subscribeMessage2.setOpenId(openId);
        // The three arguments are copied into the bean as given, with no signing.
        return LoggingApiManager.getService().dingyueOrdermessage(UserInfo.getInstance().getBearerToken(), subscribeMessage2);
    }

    /**
     * Signed verification-code request, carrying the current user id and a hash of the app
     * signature.
     */
    public Observable<ApiResult<ApiResponse>> sendVerificationCode(int type, String phone) {
        String sign = CodecUtils.decode("NDU0M0MwRUUtRDEzOS00NTcyLTgxQzMtRjU0ODEzMjhGRjZB");
        DownloadInfo orderInfo = new DownloadInfo();
        orderInfo.setProgress(1);
        // status carries the integer user id, which is sent but left out of the signed string.
        orderInfo.setStatus(UserInfo.getUserIdInt());
        // tip is the clock plus 17 ms as text, and it is read separately from fileSize, which
        // takes its own clock reading two lines later.
        orderInfo.setTip(String.valueOf(System.currentTimeMillis() + 17L));
        orderInfo.setMinVersion(type);
        // maxVersion is fixed at 0 and shows up in the signed string as "0".
        orderInfo.setMaxVersion(0);
        orderInfo.setFilePath(phone);
        // md5 holds SignUtils.sign applied to the app's signature string, and that hash is also
        // signed below.
        orderInfo.setMd5(SignUtils.sign(AppSignatureUtils.getSignature(AppManager.getAppContext())));
        orderInfo.setCoverUrl(DeviceUtils.getChannelId(AppManager.getAppContext()));
        orderInfo.setFileSize(System.currentTimeMillis());
        // This signature puts the key first and the timestamp last, the reverse of register.
        String sign1 = sign + orderInfo.getMinVersion() + orderInfo.getMaxVersion()
                + orderInfo.getFilePath() + orderInfo.getMd5() + orderInfo.getCoverUrl() + orderInfo.getFileSize();
        orderInfo.setIconUrl(SignUtils.sign(sign1));
        return LoggingApiManager.getService()
                .sendVerification(orderInfo);
    }

    /**
     * Signed step upload that carries the encoded device JSON and the channel id.
     */
    public Observable<ApiResult<ApiResponse>> uploadSteps(int stepCount) {
        String sign = CodecUtils.decode("OEVGODQ4NzMtNjg0OS00OTZBLTg1MDItMkU1OEQ0NjlCQUQ3");
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setBrand(DeviceUtils.getBrand());
        deviceInfo.setModel(DeviceUtils.getModel());
        deviceInfo.setOsVersion(DeviceUtils.getOsVersion());
        deviceInfo.setDeviceId(DeviceUtils.getDeviceId());
        Gson gson = new Gson();
        String sign1 = gson.toJson(deviceInfo);
        ExtendedTrackingInfo orderInfo = new ExtendedTrackingInfo();
        orderInfo.setFlag(1);
        orderInfo.setLevel(3);
        // The step count is appended to the signed string as a decimal, for example "5000".
        orderInfo.setExtraType(stepCount);
        orderInfo.setSourceType(0);
        orderInfo.setTimestamp(System.currentTimeMillis());
        orderInfo.setSourceName(DeviceUtils.getChannelId(AppManager.getAppContext()));
        orderInfo.setExtraName(SignUtils.sign(AppSignatureUtils.getSignature(AppManager.getAppContext())));
        orderInfo.setExtraUrl(CodecUtils.encode(sign1));
        // The order is key, steps, app-signature hash, level, source type, flag, channel,
        // timestamp and encoded device JSON, so the fixed level 3, source 0 and flag 1 add "301"
        // in the middle.
        String sign2 = sign + orderInfo.getExtraType() + orderInfo.getExtraName() + orderInfo.getLevel()
                + orderInfo.getSourceType() + orderInfo.getFlag() + orderInfo.getSourceName() + orderInfo.getTimestamp()
                + orderInfo.getExtraUrl();
        orderInfo.setSourceUrl(SignUtils.sign(sign2));
        return LoggingApiManager.getService().upLoadSteps(UserInfo.getInstance().getBearerToken(), orderInfo);
    }

    public Observable<ApiResult<StatusResponse>> withdraw(int type, String money) {
        RechargeRequest rechargeRequest = new RechargeRequest();
        rechargeRequest.setMoney(money);
        rechargeRequest.setType(type);
        // The code signs money, then type, then "H", so money "10.00" with type 2 signs the string
        // "10.002H".
        rechargeRequest.setCode(SignUtils.sign(money + type + "H"));
        return LoggingApiManager.getService()
                .withdraw(UserInfo.getInstance().getBearerToken(), rechargeRequest);
    }

    public Observable<ApiResult<SignInData>> signIn() {
        String sign = CodecUtils.decode("NDE5REEyQjUtOUI3Ri00NjZCLThENjEtOTgxNjNGMDUzQkU3");
        BasicTrackingInfo trackingInfo = new BasicTrackingInfo();
        trackingInfo.setLevel(1);
        trackingInfo.setSourceType(0);
        trackingInfo.setTimestamp(System.currentTimeMillis());
        trackingInfo.setSourceName(DeviceUtils.getChannelId(AppManager.getAppContext()));
        trackingInfo.setFlag(1);
        // The key appears at both ends, and source type 0 followed by level 1 adds "01", while
        // flag is set but not signed.
        String utilMd5 = sign + trackingInfo.getSourceType() + trackingInfo.getLevel()
                + trackingInfo.getTimestamp() + trackingInfo.getSourceName() + sign;
        trackingInfo.setSourceUrl(SignUtils.sign(utilMd5));
        return LoggingApiManager.getService().getSignInResult(UserInfo.getInstance().getBearerToken(), trackingInfo);
    }

    public Observable<ApiResult<List<Message2>>> getMessages() {
        return LoggingApiManager.getService()
                .getMessage(UserInfo.getInstance().getBearerToken());
    }

    public Observable<ApiResult<List<FansIncomeBean>>> getIncomeList() {
        return LoggingApiManager.getService()
                .orderincomeList(UserInfo.getInstance().getBearerToken());
    }

    public Observable<ApiResult<List<MoneyInfo>>> getIncomeBalance() {
        return LoggingApiManager.getService()
                .getIncomeBalance(UserInfo.getInstance().getBearerToken());
    }

    /**
     * Password-reset request. Its key comes from CipherUtils.transform on two embedded values rather
     * than from a single decode.
     */
    public Observable<ApiResult<StatusResponse>> resetPassword(String phone, String smsCode, String newPassword) {
        String sign = CipherUtils.transform("1D52D134394D86415B397ADC40E8A62E594EFEC07CC4486C6D43C4DE7F049B051D69230AAF7E5349E8BA7290276DB35A", CodecUtils.decode("RUY2NUZBNjJEMUUxQkRDRUU4QjY2RTU0NzVDRjQ5ODE="));
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setStatus(2);
        itemInfo.setStock(0);
        // The fixed status 2, stock 0 and sales 3 are all part of the signed string below.
        itemInfo.setSales(3);
        itemInfo.setPicUrl(smsCode);
        itemInfo.setItemName(newPassword);
        itemInfo.setItemCode(phone);
        itemInfo.setPrice(System.currentTimeMillis());
        itemInfo.setCategory(DeviceUtils.getChannelId(AppManager.getAppContext()));
        // newPassword is set on the item but left out of this signature string.
        String sign1 = sign + itemInfo.getSales() + itemInfo.getItemCode() + itemInfo.getPicUrl()
                + itemInfo.getStock() + itemInfo.getStatus() + itemInfo.getPrice() + itemInfo.getCategory() + sign;
        itemInfo.setDescription(SignUtils.sign(sign1));
        return LoggingApiManager.getService().resetPassword(itemInfo);
    }

    /**
     * Withdraw-account binding uses a fixed account type of 4.
     */
    public Observable<ApiResult<StatusResponse>> bindAlipay(String mobile, String smsCode, String alipayAccount, String realName) {
        WithdrawAccount withdrawAccount = new WithdrawAccount();
        withdrawAccount.setAccountType(4);
        withdrawAccount.setVerifyCode(smsCode);
        withdrawAccount.setAlipayAccount(alipayAccount);
        withdrawAccount.setMobile(mobile);
        withdrawAccount.setRealName(realName);
        return LoggingApiManager.getService()
                .alipay(UserInfo.getInstance().getBearerToken(), withdrawAccount);
    }

    /**
     * Mobile binding. It is signed like resetPassword but uses sales type 6 and its own field
     * order.
     */
    public Observable<ApiResult<UserInfo>> bindMobile(String phone, String smsCode) {
        String sign = CipherUtils.transform("DE81048E6D4A0014E38238D492F2E297A90E3D2014A0A441F0E2935D18D676D370F5EA8FE888F4FB045023BE808F1697", CodecUtils.decode("N0E5QTIxQjQxM0ZBRTEwOTg5M0I0NzBGOEZEQjlBQjM="));
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setStatus(2);
        itemInfo.setStock(0);
        // sales is 6 here, and the SMS code comes before the phone in the signed string, the
        // opposite of resetPassword.
        itemInfo.setSales(6);
        itemInfo.setPicUrl(smsCode);
        itemInfo.setItemCode(phone);
        itemInfo.setPrice(System.currentTimeMillis());
        itemInfo.setCategory(DeviceUtils.getChannelId(AppManager.getAppContext()));
        String sign1 = sign + itemInfo.getSales() + itemInfo.getPicUrl() + itemInfo.getItemCode()
                + itemInfo.getStock() + itemInfo.getStatus() + itemInfo.getPrice() + itemInfo.getCategory() + sign;
        itemInfo.setDescription(SignUtils.sign(sign1));
        return LoggingApiManager.getService()
                .bindMobile(UserInfo.getInstance().getBearerToken(), itemInfo);
    }

    /**
     * The password is sent unchanged in the password field.
     */
    public Observable<ApiResult<StatusResponse>> cancelAccount(String password) {
        PasswordForm passwordForm = new PasswordForm();
        passwordForm.setPassword(password);
        return LoggingApiManager.getService()
                .getClearAccount(UserInfo.getInstance().getBearerToken(), passwordForm);
    }

    public Observable<ApiResult<SignInInfo>> getSignInSum() {
        return LoggingApiManager.getService()
                .getSignInSum(UserInfo.getInstance().getBearerToken());
    }

    public Observable<ApiResult<List<SignInResponse.SignInDay>>> getSignInDays() {
        return LoggingApiManager.getService()
                .getSignInData(UserInfo.getInstance().getBearerToken());
    }

    public Observable<ApiResult<Object>> rebindAccount(BindInfo bindInfo) {
        // The BindInfo object is forwarded as given, and the reply body is typed only as Object.
        return LoggingApiManager.getService()
                .rebindAccount(UserInfo.getInstance().getBearerToken(), bindInfo);
    }

    /**
     * Passes the page unchanged alongside the bearer token.
     */
    public Observable<ApiResult<List<NamedCount>>> getSteps(int page) {
        return LoggingApiManager.getService()
                .getSports(UserInfo.getInstance().getBearerToken(), page);
    }
}
