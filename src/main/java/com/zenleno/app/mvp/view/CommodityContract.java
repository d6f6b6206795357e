/*
 * Declares the screen callbacks and the model calls for commodity data: a paged load by id, a
 * price lookup by sku ids, a paged goods list, a paged JdGoodsBean detail and a stock lookup, each
 * returned as an RxJava Observable.
 */
package com.zenleno.app.mvp.view;

import com.zenleno.app.bean.ApiResult;
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.bean.GoodsDetail2;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.bean.PagedListResult;
import com.zenleno.app.bean.PagedResponse;
import com.zenleno.app.bean.ProductDetail;
import com.zenleno.app.entity.CommodityEntity;
import com.zenleno.app.mvp.BaseView;

import java.util.List;

public class CommodityContract {

    public interface CommodityView extends BaseView {

        void showCommodities(List<CommodityEntity> list);

        /**
         * Generic result callback: the int selects the kind of result, obj carries it untyped and
         * extra passes a string along, so implementers must cast obj according to type.
         */
        void showResult(int type, Object obj, String extra);

        @Override
        void showError(Throwable throwable);

        @Override
        void showLoading();

        @Override
        void hideLoading();

    }

    public interface CommodityModel {

        io.reactivex.Observable<PagedResponse> loadCommodity(String id);

        io.reactivex.Observable<ApiResult<ProductDetail>> loadCommodityPrice(String skuIds, String extra);

        io.reactivex.Observable<PagedListResult<GoodsDetail>> loadCommodityList(String id, String extra, String app);

        io.reactivex.Observable<PagedListResult<JdGoodsBean>> loadCommodityDetail(String id);

        io.reactivex.Observable<ApiResult<GoodsDetail2>> loadCommodityStock(String id);

    }

}
