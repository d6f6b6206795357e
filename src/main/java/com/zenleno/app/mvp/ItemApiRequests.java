/*
 * Implements GoodsContract.GoodsApi by building one parameter set per call with the ShareParams
 * builder and passing it to a single LoggingApiManager service method, usually together with a
 * numeric type or site id. Nothing is cached or transformed here; each method returns the service
 * Observable directly, so subscription and error handling stay with the caller. Numeric ids are
 * converted with String.valueOf because addParam is given strings throughout. Unlike the cut-price
 * calls, none of these send a bearer token; user identity appears only as the parameters shown.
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
import com.zenleno.app.customview.ShareParams;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.LoggingApiManager;

public class ItemApiRequests implements GoodsContract.GoodsApi {

    @Override
    public Observable<ApiResult<TaobaoCouponBean.CouponDetail>> requestTbItemDetail(
            int type, String itemId) {
      // The same item_id parameter feeds five detail methods; only the service method and the
      // returned bean type differ, and the caller's type value goes along unchanged.
      ShareParams shareParams = ShareParams.getInstance()
              .addParam("item_id", itemId)
              .build();
        return LoggingApiManager.getService().getDetails3(type, shareParams);
    }

    @Override
    public Observable<ApiResult<ImageListBean>> requestJdItemDetail(
            int type, String itemId) {
        ShareParams shareParams = ShareParams.getInstance()
                .addParam("item_id", itemId)
                .build();
        return LoggingApiManager.getService().getDetails(type, shareParams);
    }

    @Override
    public Observable<ApiResult<GoodsMedia>> requestPddItemDetail(
            int type, String itemId) {
        ShareParams shareParams = ShareParams.getInstance()
                .addParam("item_id", itemId)
                .build();
        return LoggingApiManager.getService().getGoodsMedia(type, shareParams);
    }

    @Override
    public Observable<ApiResult<GoodsDetail2>> requestVipItemDetail(
            int type, String itemId) {
        ShareParams shareParams = ShareParams.getInstance()
                .addParam("item_id", itemId)
                .build();
        return LoggingApiManager.getService().getVipItemDetail(type, shareParams);
    }

    @Override
    public Observable<ApiResult<ImageList>> requestSuningItemDetail(int type, String itemId, String long_id) {
        // This detail request alone also sends a shop id, taken from the long_id argument as
        // shop_id.
        ShareParams shareParams = ShareParams.getInstance()
                .addParam("shop_id", long_id)
                .addParam("item_id", itemId)
                .build();
        return LoggingApiManager.getService().getDetails2(type, shareParams);
    }

    @Override
    public Observable<ApiResult<ShopInfo>> requestTbShop(String shopId) {
        // The shop id goes straight to the service, with no parameter set and no type.
        return LoggingApiManager.getService().getShopDetail(shopId);
    }

    @Override
    public Observable<PagedResponse> requestTbSearch(String keyword) {
      // Every search setting except keyword is fixed here: is_tmall 0, sort 0, back 1 and min_id
      // 1.
      ShareParams shareParams = ShareParams.getInstance()
              .addParam("is_tmall", "0")
              .addParam("sort", "0")
              .addParam("back", "1")
              .addParam("min_id", "1")
              .addParam("keyword", keyword)
              .build();
        return LoggingApiManager.getService().superSearch2(shareParams);
    }

    @Override
    public Observable<PagedListResult<JdGoodsBean>> requestJdSearch(String keyword) {
        // Paging is fixed at size 20 from page_index 1, with type 0 and empty is_owner and sort;
        // site id 2 is passed to the service separately.
        ShareParams shareParams = ShareParams.getInstance()
                .addParam("uid", UserInfo.getUserIdString())
                .addParam("is_owner", "")
                .addParam("sort", "")
                .addParam("size", "20")
                .addParam("page_index", "1")
                .addParam("type", "0")
                .addParam("keyword", keyword)
                .build();
        return LoggingApiManager.getService().getJdSprodDetail(2, shareParams);
    }

    @Override
    public Observable<PagedListResult<GoodsDetail>> requestPddSearch(
            String keyword, String goods_sign, String search_id, String pid) {
        // The keyword argument is sent under the type key and the call uses site id 4; search_id
        // and pid pass through as given.
        ShareParams shareParams = ShareParams.getInstance()
                .addParam("uid", UserInfo.getUserIdString())
                .addParam("search_id", search_id)
                .addParam("pid", pid)
                .addParam("type", keyword)
                .addParam("goods_sign", goods_sign)
                .build();
        return LoggingApiManager.getService().getSprodRank(4, shareParams);
    }

    @Override
    public Observable<ApiResult<TaobaoCouponBean.CouponDetail>> requestConvertItem(
            int type, int memberId, String itemId, String pid) {
        // relation_id carries the pid; the simple variant below calls the same service method
        // without it.
        ShareParams shareParams = ShareParams.getInstance()
                .addParam("user_id", String.valueOf(memberId))
                .addParam("item_id", itemId)
                .addParam("relation_id", pid)
                .build();
        return LoggingApiManager.getService().convertSuperSearch(type, shareParams);
    }

    @Override
    public Observable<ApiResult<TaobaoCouponBean.CouponDetail>> requestConvertItemSimple(
            int type, int memberId, String itemId) {
        ShareParams shareParams = ShareParams.getInstance()
                .addParam("user_id", String.valueOf(memberId))
                .addParam("item_id", itemId)
                .build();
        return LoggingApiManager.getService().convertSuperSearch(type, shareParams);
    }

    @Override
    public Observable<ApiResult<ShareLinks>> requestConvertItemByKeys(
            int type, String pid, String goods_sign, String search_id) {
        // Converts by goods_sign and search_id instead of an item id, and returns share links.
        ShareParams shareParams = ShareParams.getInstance()
                .addParam("goods_sign", goods_sign)
                .addParam("search_id", search_id)
                .addParam("pid", pid)
                .build();
        return LoggingApiManager.getService().shareLinks(type, shareParams);
    }

    @Override
    public Observable<ApiResult<PromoInfo>> requestVipConvert(int type, int memberId, String goodsDetail) {
        // The goodsDetail argument is sent as item_id.
        ShareParams shareParams = ShareParams.getInstance()
                .addParam("user_id", String.valueOf(memberId))
                .addParam("item_id", goodsDetail)
                .build();
        return LoggingApiManager.getService().rebateSuperSearch(type, shareParams);
    }

    @Override
    public Observable<ApiResult<ShareContent>> requestSuningConvert(int i, int id, String itemId, String shopId) {
        // User, shop and item ids are sent together, and the leading int goes unchanged to
        // shareContent.
        ShareParams shareParams = ShareParams.getInstance()
                .addParam("user_id", String.valueOf(id))
                .addParam("shop_id", shopId)
                .addParam("item_id", itemId)
                .build();
        return LoggingApiManager.getService().shareContent(i, shareParams);
    }

    @Override
    public Observable<ApiResult<LabelValueBean>> requestDouyinItem(int site_id, int id, int dy_type, String product_url, String cKey) {
        // dy_type is sent as a string beside the product URL, cKey goes out under open_id, and
        // site_id is the service's numeric argument.
        ShareParams shareParams = ShareParams.getInstance()
                .addParam("dy_type", String.valueOf(dy_type))
                .addParam("user_id", String.valueOf(id))
                .addParam("product_url", product_url)
                .addParam("open_id", cKey)
                .build();
        return LoggingApiManager.getService().convert(site_id, shareParams);
    }
}
