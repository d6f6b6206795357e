/*
 * Binds order rows for a BaseQuickAdapter list of JdOrderBean items, using the item_jd_order_v2
 * layout. Each bind first resets the strike-through, the delete button and the user money area.
 * One of two status branches may then turn them back on and replace the money text, so reused rows
 * do not keep state from an earlier order. The user discount rate is read once in the constructor
 * and applied to every row. Delete, buy and whole-row taps are registered as child clicks.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.JdOrderBean;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

/**
 * 原生订单item适配器
 */
public class JDOrderAdapter extends BaseQuickAdapter {

    private Context context;
    /**
     * Read once here; rows bound later keep this value even if UserLevel's discount changes.
     */
    private double discountRate = 0;
    public JDOrderAdapter(Context context, @Nullable List<JdOrderBean> data) {
        super(R.layout.item_jd_order_v2, data);
        this.context = context;
        discountRate = UserLevel.getInstance().getDiscount();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        // Data must hold only JdOrderBean, since each item is cast without a check.
        bindOrder(baseViewHolder, (JdOrderBean) o);
    }

    /**
     * Runs after bindOrder has written the shop name and replaces it only when that name is empty.
     * Owner "g" gets one fixed label, and any other non-empty owner gets the other; with no owner,
     * the text is left as set.
     */
    private void bindShopName(@NonNull BaseViewHolder helper, JdOrderBean order){
        // 没有店铺名时按自营/商家显示
        if (StringUtils.isEmptyObject(order.getShopName())) {
            if (!StringUtils.isEmptyObject(order.getOwner())) {
                if (order.getOwner().equals("g")) {
                    helper.setText(R.id.tv_shop_name, "京东自营" );
                } else {
                    helper.setText(R.id.tv_shop_name, "京东商家");
                }
            }
        }
    }

    protected void bindOrder(@NonNull BaseViewHolder helper, JdOrderBean order) {

        // Each money value falls back to 0 when StringUtils.isEmptyObject reports it empty.
        double preMoney = 0;
        if (!StringUtils.isEmptyObject(order.getSysPreMoney())) {
            preMoney = order.getSysPreMoney();
        }

        double preFineMoney = 0;
        if (!StringUtils.isEmptyObject(order.getSysExtMoney())) {
            preFineMoney = order.getSysExtMoney();
        }

        double sysMoney = 0;
        if (!StringUtils.isEmptyObject(order.getSysMoney())) {
            sysMoney = order.getSysMoney();
        }

        // Money is preMoney raised by the discount: preMoney 10 with discountRate 0.2 gives 12
        // before formatting.
        helper.setText(R.id.tv_jd_order_goods_name, order.getSkuName())
                .setText(R.id.tv_pre_money, "￥" + StringUtils.formatDecimal(discountRate * preMoney + preMoney))
                .setText(R.id.tv_jd_order_money, StringUtils.formatDecimal(order.getEstimateCosPrice()))
                .setText(R.id.tv_jd_order_item_num, String.valueOf(order.getSkuNum()))
                .setText(R.id.tv_shop_name, order.getShopName())
                .setText(R.id.tv_order_time, order.getOrderTime());

        // Reset first, because holders are reused and a previous order may have turned these on.
        TextView deleteOrder = (TextView) helper.getView(R.id.tv_delete_jd_order);
        deleteOrder.setVisibility(View.GONE);
        helper.getView(R.id.linear_user_money).setVisibility(View.GONE);
        Paint prePaint = ((TextView) helper.getView(R.id.tv_pre_money)).getPaint();
        prePaint.setFlags(prePaint.getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        //无效订单
        if (order.getValidCode() == 3 || order.getSysStatus() == 2) {
            prePaint.setFlags(prePaint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            deleteOrder.setVisibility(View.VISIBLE);
            // With preMoney 10 and discountRate 0 the product is 0, so the struck-through text
            // becomes "￥0".
            if (preMoney * discountRate <= 0) {
                helper.setText(R.id.tv_pre_money, "￥0");
            }
        }

        //有效订单
        if (order.getValidCode() == 17 && order.getSysStatus() == 1) {
            // At most one of the two branches runs, since validCode and sysStatus cannot match
            // both. Here the title changes and the amount becomes ext money plus sys money, for
            // example 1.5 + 3 gives 4.5.
            helper.getView(R.id.linear_user_money).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_jd_order_commission_title, "结算");
            helper.setText(R.id.tv_pre_money, "￥" + StringUtils.formatDecimal(preFineMoney + sysMoney));
            deleteOrder.setVisibility(View.VISIBLE);
        }



        ImageView itemImage = (ImageView) helper.getView(R.id.tv_jd_order_goods_image);
        if (!StringUtils.isEmptyObject(order.getImageUrl())) {
            String url = order.getImageUrl();
            // A value without an http prefix, such as one starting with //, gets "https:" in
            // front.
            if (!order.getImageUrl().startsWith("http")) {
                url = "https:" + order.getImageUrl();
            }
            ImageLoader.loadOrderGoodsImage(context, url, itemImage);
        } else {
            ImageLoader.loadDefaultImage(context, itemImage);
        }

        bindShopName(helper, order);

        // These ids go to the adapter's item child click listener, which tells the three taps
        // apart by view id.
        helper.addOnClickListener(R.id.tv_delete_jd_order);
        helper.addOnClickListener(R.id.tv_buy_jd_order);
        helper.addOnClickListener(R.id.baseview_jd_order);
    }


}
