/*
 * Implements CommodityContract.CommodityModel by packing each method's arguments into a
 * ShareParams set and calling one service endpoint. None of these calls sends the bearer token.
 * Apart from the keyword search, each passes a fixed leading int (2, 4, 6 or 7) to its endpoint.
 * The first two methods mirror GoodsRemoteSource, but some fixed parameter values differ.
 */
package com.zenleno.app.data.remote;

import io.reactivex.Observable;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.PagedResponse;
import com.zenleno.app.bean.ProductDetail;
import com.zenleno.app.customview.ShareParams;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.mvp.view.CommodityContract;
import com.zenleno.app.exception.LoggingApiManager;

public class SearchRemoteSource implements CommodityContract.CommodityModel {

    @Override
    public Observable<PagedResponse> loadCommodity(String url) {
        // The fixed parameters are is_tmall 0, sort 0, back 1 and min_id 1, and the url argument
        // is sent as the keyword.
        ShareParams params = ShareParams.getInstance()
                .addParam("is_tmall", "0")
                .addParam("sort", "0")
                .addParam("back", "1")
                .addParam("min_id", "1")
                .addParam("keyword", url)
                .build();
        return LoggingApiManager.getService().superSearch2(params);
    }

    @Override
    public Observable<PagedListResult<JdGoodsBean>> loadCommodityDetail(String id) {
        // is_owner and sort are sent empty and type is "0", and size 20 with page_index 1 asks for
        // only the first 20 results.
        ShareParams params = ShareParams.getInstance()
                .addParam("uid", UserInfo.getUserIdString())
                .addParam("is_owner", "")
                .addParam("sort", "")
                .addParam("size", "20")
                .addParam("page_index", "1")
                .addParam("type", "0")
                .addParam("keyword", id)
                .build();
        return LoggingApiManager.getService().getJdSprodDetail(2, params);
    }

    @Override
    public Observable<PagedListResult<GoodsDetail>> loadCommodityList(String searchId, String pid, String goodsSign) {
        // Arguments go under other keys than their names suggest: pid is sent as search_id,
        // goodsSign as pid, and searchId as goods_sign.
        ShareParams params = ShareParams.getInstance()
                .addParam("search_id", pid)
                .addParam("pid", goodsSign)
                .addParam("type", "0")
                .addParam("goods_sign", searchId)
                .build();
        return LoggingApiManager.getService().getSprodRank(4, params);
    }

    @Override
    public Observable<ApiResult<GoodsDetail2>> loadCommodityStock(String key) {
        // The key argument is sent as item_id, with the constant 6.
        ShareParams params = ShareParams.getInstance()
                .addParam("item_id", key)
                .build();
        return LoggingApiManager.getService().getVipItemDetail(6, params);
    }

    @Override
    public Observable<ApiResult<ProductDetail>> loadCommodityPrice(String shopId, String sellerId) {
        // Here sellerId is sent as shop_id and shopId as item_id, along with type "1" and the
        // constant 7.
        ShareParams params = ShareParams.getInstance()
                .addParam("type", "1")
                .addParam("shop_id", sellerId)
                .addParam("item_id", shopId)
                .build();
        return LoggingApiManager.getService().getProductDetail(7, params);
    }
}
