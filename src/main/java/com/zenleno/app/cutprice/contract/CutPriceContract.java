/*
 * Declares the two sides of the cut-price feature: View2, the screen callbacks the presenter
 * drives, and CutPriceRepository, whose calls each return an RxJava Observable of an ApiResult
 * wrapper.
 */
package com.zenleno.app.cutprice.contract;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.ChatMessage;
import com.zenleno.app.bean.CutPrice;
import com.zenleno.app.bean.CutPriceGoods;
import com.zenleno.app.bean.CutPriceHelpUser;
import com.zenleno.app.bean.CutPriceOrder;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public class CutPriceContract {
    /**
     * The presenter sends lists and the help-friend reply through showData, and the
     * start-cut-price and command replies through showResult; every finished request also calls
     * hideLoading.
     */
    public interface View2 extends BaseView {
        void showData(Object data);

        @Override
        void showError(Throwable e);

        void showResult(Object data);

        @Override
        void showLoading();

        @Override
        void hideLoading();

    }

    /**
     * The presenter wraps each returned Observable in a cache and removes the ApiResult wrapper
     * before anything reaches the view.
     */
    public interface CutPriceRepository {
        //我领取的商品
        Observable<ApiResult<List<CutPriceOrder>>> getMyCutPriceOrders(int type, int page);

        //砍价设置的商品
        Observable<ApiResult<List<CutPrice>>> getMyCutPrices(int type, int page);

        //砍价商品列表
        Observable<ApiResult<List<CutPriceGoods>>> getGoodsList(int type, int page);

        //帮助好友砍价列表
        Observable<ApiResult<List<CutPriceHelpUser>>> getHelpUserList(int type, int orderId, int page);

        //发起砍价
        Observable<ApiResult<CutPrice>> startCutPrice(int goodsId, int userId);

        //砍价说明
        Observable<ApiResult<ChatMessage>> getCutPriceCommand(int pageIndex, int pageSize);

        //帮助好友砍价
        Observable<ApiResult<ChatMessage>> helpCutPrice(String openId);


    }
}
