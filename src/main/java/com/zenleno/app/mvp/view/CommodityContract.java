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

/**
 * Contract for commodity lists, prices, details and stock.
 */
public class CommodityContract {

    public interface CommodityView extends BaseView {

        void showCommodities(List<CommodityEntity> list);

        /**
         * The type decides what obj holds; extra carries an optional string that goes with it.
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

        b.a.l<PagedResponse> loadCommodity(String id);

        /**
         * skuIds is one string, so several ids must already be joined by the caller.
         */
        b.a.l<ApiResult<ProductDetail>> loadCommodityPrice(String skuIds, String extra);

        /**
         * Returns a paged list; extra and app are passed through as plain strings.
         */
        b.a.l<PagedListResult<GoodsDetail>> loadCommodityList(String id, String extra, String app);

        b.a.l<PagedListResult<JdGoodsBean>> loadCommodityDetail(String id);

        b.a.l<ApiResult<GoodsDetail2>> loadCommodityStock(String id);

    }

}
