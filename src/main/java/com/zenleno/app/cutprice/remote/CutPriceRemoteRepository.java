/*
 * Turns each repository call into one request on the logging API service, adding the bearer token
 * read from UserInfo at call time. The list methods forward their arguments unchanged. The three
 * action methods first fill a WithdrawRecordBean with a status code, a random order number and the
 * device id, and the help action also signs its fields before sending.
 */
package com.zenleno.app.cutprice.remote;

import android.content.Context;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.ChatMessage;
import com.zenleno.app.bean.CutPrice;
import com.zenleno.app.bean.CutPriceGoods;
import com.zenleno.app.bean.CutPriceHelpUser;
import com.zenleno.app.bean.CutPriceOrder;
import com.zenleno.app.bean.WithdrawRecordBean;
import com.zenleno.app.cutprice.contract.CutPriceContract;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.LoggingApiManager;
import com.zenleno.app.utils.device.DeviceUtils;
import com.zenleno.app.utils.crypto.CodecUtils;
import com.zenleno.app.utils.crypto.SignUtils;

import java.util.List;

/**
 * 砍价数据源
 *
 */

public class CutPriceRemoteRepository implements CutPriceContract.CutPriceRepository {

    /**
     * Used only for DeviceUtils.getDeviceId in the action methods.
     */
    private Context context;

    public CutPriceRemoteRepository(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ApiResult<List<CutPriceOrder>>> getMyCutPriceOrders(int type, int page) {
        return LoggingApiManager.getService().cutPriceAll(UserInfo.getInstance().getBearerToken(),type, page);
    }

    @Override
    public Observable<ApiResult<List<CutPrice>>> getMyCutPrices(int type, int page) {
        return LoggingApiManager.getService().cutPrice(UserInfo.getInstance().getBearerToken(),type, page);
    }

    @Override
    public Observable<ApiResult<List<CutPriceGoods>>> getGoodsList(int type, int page) {
        return LoggingApiManager.getService().cutPriceList(UserInfo.getInstance().getBearerToken(),type, page);
    }

    @Override
    public Observable<ApiResult<List<CutPriceHelpUser>>> getHelpUserList(int type, int orderId, int page) {
        return LoggingApiManager.getService().cutPriceHelper(UserInfo.getInstance().getBearerToken(),type, orderId, page);
    }

    @Override
    public Observable<ApiResult<CutPrice>> startCutPrice(int type, int level) {
        // Status 0 goes to launch, the one endpoint not shared with the status 1 and 2 requests;
        // each call draws a new random order number.
        WithdrawRecordBean map=new WithdrawRecordBean();
        map.setStatus(0);
        map.setLevel(level);
        map.setOrderNo(DeviceUtils.getRandomString());
        map.setPayTime(DeviceUtils.getDeviceId(context));
        return LoggingApiManager.getService().launch(UserInfo.getInstance().getBearerToken(),map);
    }

    @Override
    public Observable<ApiResult<ChatMessage>> getCutPriceCommand(int type, int level) {
        WithdrawRecordBean map=new WithdrawRecordBean();
        // Status 1 selects the command text on launchs. The helper endpoint
        // distinguishes the two actions only by this status value.
        map.setStatus(1);
        map.setLevel(level);
        map.setOrderNo(DeviceUtils.getRandomString());
        map.setPayTime(DeviceUtils.getDeviceId(context));
        return LoggingApiManager.getService().launchs(UserInfo.getInstance().getBearerToken(),map);
    }

    @Override
    public Observable<ApiResult<ChatMessage>> helpCutPrice(String orderTime) {

        WithdrawRecordBean map=new WithdrawRecordBean();
        String keys = CodecUtils.decode("N0MzQkQ1MzEtMTdBQy00NkYyLUIzRTgtODVBNDkxQkU0NzZF");
        // Status 2 marks this request as a help action on the shared launchs endpoint.
        // getCutPriceCommand sends status 1 to the same endpoint.
        map.setStatus(2);
        map.setCount(0);
        map.setReason("1");
        map.setAccount("");
        map.setOrderTime(orderTime);
        map.setOrderNo(DeviceUtils.getRandomString());
        map.setPayTime(DeviceUtils.getDeviceId(context));
        // Current time in milliseconds, so the same orderTime still gives a different signed
        // string on each call.
        map.setAmount(System.currentTimeMillis());
        // The signature input joins the decoded prefix and the fields in this fixed order: status,
        // count, payTime, orderNo, account, orderTime, reason, amount. Every setter above must run
        // before this line, and any field changed afterwards would no longer match the signature.
        String preKey = keys + map.getStatus() + map.getCount() + map.getPayTime() + map.getOrderNo() + map.getAccount()+map.getOrderTime()+map.getReason()+map.getAmount();
        String key = SignUtils.sign(preKey);
        // The signature is sent in the bankName field of the same bean.
        map.setBankName(key);
        return LoggingApiManager.getService().launchs(UserInfo.getInstance().getBearerToken(),map);
    }
}
