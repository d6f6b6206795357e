/*
 * Declares both sides the goods presenter connects: GoodsApi, whose methods each return an RxJava
 * Observable of a server response, and GoodsView, the callbacks that receive results. Results
 * reach the view typed as Object, so a view implementation must tell the concrete bean types apart
 * itself.
 */
package com.zenleno.app.mvp;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.bean.GoodsMedia;
import com.zenleno.app.bean.ImageList;
import com.zenleno.app.bean.ImageListBean;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.bean.LabelValueBean;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.PagedResponse;
import com.zenleno.app.bean.PromoInfo;
import com.zenleno.app.bean.ShareContent;
import com.zenleno.app.bean.ShareLinks;
import com.zenleno.app.bean.ShopInfo;
import com.zenleno.app.bean.TaobaoCouponBean;

public class GoodsContract {

    /**
     * Search endpoints return PagedResponse or PagedListResult directly; all others wrap their
     * bean in ApiResult, which the presenter unwraps with baseTransformer before the view sees it.
     */
    public interface GoodsApi {
        Observable<ApiResult<ShopInfo>> requestTbShop(String sellerId);

        Observable<PagedResponse> requestTbSearch(String keyword);

        Observable<ApiResult<TaobaoCouponBean.CouponDetail>> requestConvertItem(int type, int sourceType, String id, String itemId);

        Observable<ApiResult<TaobaoCouponBean.CouponDetail>> requestConvertItemSimple(int type, int sourceType, String itemId);

        Observable<ApiResult<ShareLinks>> requestConvertItemByKeys(int type, String appkey, String itemId, String type2);

        Observable<ApiResult<ShareContent>> requestSuningConvert(int type, int sourceType, String appkey, String sk);

        Observable<ApiResult<PromoInfo>> requestVipConvert(int type, int sourceType, String id);

        Observable<ApiResult<LabelValueBean>> requestDouyinItem(int type, int sourceType, int adSpaceId, String openId, String accessToken);

        Observable<PagedListResult<JdGoodsBean>> requestJdSearch(String keyword);

        Observable<PagedListResult<GoodsDetail>> requestPddSearch(String appkey, String keyword, String sort_type, String search_id);

        Observable<ApiResult<GoodsMedia>> requestPddItemDetail(int service, String goodsId);

        Observable<ApiResult<ImageListBean>> requestJdItemDetail(int service, String skuId);

        Observable<ApiResult<TaobaoCouponBean.CouponDetail>> requestTbItemDetail(int service, String itemId);

        Observable<ApiResult<GoodsDetail2>> requestVipItemDetail(int service, String itemId);

        Observable<ApiResult<ImageList>> requestSuningItemDetail(int service, String storeId, String UId);
    }

    /**
     * Redeclares the three BaseView methods; the presenter calls showLoading before a request and
     * hideLoading once a result or error arrives.
     */
    public interface GoodsView extends BaseView {
        /**
         * Receives a CouponDetail, ShareLinks, ShareContent or PromoInfo from the conversion
         * requests, with the caller's position.
         */
        void showItem(int position, Object object);

        /**
         * Receives the first search match with the server message, or a LabelValueBean with an
         * empty message from the Douyin conversion.
         */
        void showSearchItem(int position, Object object, String msg);

        void showShop(int position, Object object);

        void showDetailImages(Object object);

        /**
         * Receives ImageListBean, GoodsMedia, GoodsDetail2 or ImageList from the detail requests;
         * Taobao details instead go to showDetailImages as an ItemList.
         */
        void showItemDetail(Object object);

        @Override
        void showError(Throwable error);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }
}
