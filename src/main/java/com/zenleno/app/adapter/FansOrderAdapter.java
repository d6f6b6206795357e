/*
 * Binds OrderRecordBean rows into item_fans_order through BaseQuickAdapter, which calls convert
 * for each item; convert casts the item and passes it to bindOrder. bindOrder fills in the goods
 * name, amount, time, status text and fan nickname, and masks the trade id through setOrderId. It
 * then picks the platform label and icon from the order type, chooses which reward amount to show
 * from sysStatus, registers the row click and loads the goods image.
 */
package com.zenleno.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenleno.app.R;
import com.zenleno.app.bean.OrderRecordBean;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StatusTexts;
import com.zenleno.app.utils.StringUtils;

import java.util.List;

public class FansOrderAdapter extends BaseQuickAdapter {
    private Context context;

    /**
     * The list may be null. The layout id passed to the superclass is the row used for every item.
     */
    public FansOrderAdapter(Context context, @Nullable List<OrderRecordBean> orderRecordBeans) {
        super(R.layout.item_fans_order, orderRecordBeans);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindOrder(helper, (OrderRecordBean) item);
    }

    /**
     * Writes a masked id made of the order-number label, an asterisk, a middle slice of the trade
     * id and another asterisk. The slice depends on orderType: types 0, 1, 3 and 4 need more than
     * 10 characters and show indices 3 to 9; type 2 needs more than 15 and shows 8 to 14; type 5
     * needs more than 8 and shows 2 to 7. For example, a 16-character type 2 id gives substring(8,
     * 15), seven characters wrapped in asterisks.
     */
    private void setOrderId(BaseViewHolder helper, OrderRecordBean orderRecord) {
        // Nothing is written to tv_fans_order_id when the trade id is null, when it is too short,
        // or when the order type is outside 0 to 5.
        if (orderRecord.getTradeId() == null) {
            return;
        }
        switch (orderRecord.getOrderType()) {
            case 0://淘宝订单号
            case 1://京东订单号
            case 3://苏宁易购订单号
            case 4://美团订单号
                if (orderRecord.getTradeId().length() > 10) {
                    helper.setText(R.id.tv_fans_order_id, "订单号*" + orderRecord.getTradeId().substring(3, 10) + "*");
                }
                break;
            case 2://拼多多订单号
                if (orderRecord.getTradeId().length() > 15) {
                    helper.setText(R.id.tv_fans_order_id, "订单号*" + orderRecord.getTradeId().substring(8, 15) + "*");
                }
                break;
            case 5://饿了吗订单号
                if (orderRecord.getTradeId().length() > 8) {
                    helper.setText(R.id.tv_fans_order_id, "订单号*" + orderRecord.getTradeId().substring(2, 8) + "*");
                }
                break;
        }
    }

    protected void bindOrder(@NonNull BaseViewHolder helper, OrderRecordBean order) {
        helper.setText(R.id.tv_fans_order_goods_name, order.getGoodsName())
                .setText(R.id.tv_fans_order_order_amount, StringUtils.formatDecimal(order.getOrderAmount()))
                .setText(R.id.tv_fans_order_order_time, order.getOrderTime())
                .setText(R.id.tv_fans_order_order_status, StatusTexts.getTaskStatusText(order.getSysStatus()));
        // An empty nickname falls back to a fixed anonymous label; otherwise the nickname is
        // wrapped in the fan prefix and brackets.
        if (StringUtils.isEmptyObject(order.getChildNickname())) {
            helper.setText(R.id.tv_fans_order_nick_name, "神秘粉丝");
        } else {
            helper.setText(R.id.tv_fans_order_nick_name, "粉丝【" + order.getChildNickname() + "】");
        }

        setOrderId(helper, order);

        // Types 0 to 5 each set both the platform name and its logo. Any other type leaves both
        // views untouched.
        switch (order.getOrderType()) {
            case 0:
                helper.setText(R.id.tv_fans_order_type_name, "淘宝订单");
                helper.setImageResource(R.id.iv_fans_order_order_type, R.mipmap.icon_norm_dialog_remind_tb);
                break;
            case 1:
                helper.setText(R.id.tv_fans_order_type_name, "京东订单");
                helper.setImageResource(R.id.iv_fans_order_order_type, R.mipmap.jdlogo);
                break;
            case 2:
                helper.setText(R.id.tv_fans_order_type_name, "拼多多订单");
                helper.setImageResource(R.id.iv_fans_order_order_type, R.mipmap.pinduoduo);
                break;
            case 3:
                helper.setText(R.id.tv_fans_order_type_name, "苏宁易购订单");
                helper.setImageResource(R.id.iv_fans_order_order_type, R.mipmap.suninglogo);
                break;
            case 4:
                helper.setText(R.id.tv_fans_order_type_name, "美团订单");
                helper.setImageResource(R.id.iv_fans_order_order_type, R.mipmap.meituanlogo);
                break;
            case 5:
                helper.setText(R.id.tv_fans_order_type_name, "饿了么订单");
                helper.setImageResource(R.id.iv_fans_order_order_type, R.mipmap.elm);
                break;
        }

        // Status 3 strikes through the estimated reward; the strike-through is cleared first so a
        // recycled view does not keep it.
        TextView moneyTitleView = (TextView) helper.getView(R.id.tv_fans_order_user_money_title);
        TextView moneyView = (TextView) helper.getView(R.id.tv_fans_order_user_money);
        moneyTitleView.setPaintFlags(moneyTitleView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        moneyView.setPaintFlags(moneyView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // Status 3 shows the estimated getSysPreMoney amount, struck through. Status 2 shows the
        // settled getSysMoney amount under the already-rewarded title. Every other status shows
        // getSysPreMoney without the strike.
        if(order.getSysStatus()==3){
            moneyTitleView.setPaintFlags(moneyTitleView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            moneyView.setPaintFlags(moneyView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.tv_fans_order_user_money_title, "约奖励");
            helper.setText(R.id.tv_fans_order_user_money, StringUtils.formatDecimal(order.getSysPreMoney()));
        }else if(order.getSysStatus()==2){
            helper.setText(R.id.tv_fans_order_user_money_title, "已奖励");
            helper.setText(R.id.tv_fans_order_user_money, StringUtils.formatDecimal(order.getSysMoney()));
        }else {
            helper.setText(R.id.tv_fans_order_user_money, StringUtils.formatDecimal(order.getSysPreMoney()));
            helper.setText(R.id.tv_fans_order_user_money_title, "约奖励");
        }
        // Registers the whole row container as a child click target, so BaseQuickAdapter reports
        // taps on it to its item-child click listener.
        helper.addOnClickListener(R.id.baseview_fans_order);

        ImageView imageView = (ImageView) helper.getView(R.id.iv_fans_order_goods_image);
        if (!StringUtils.isEmptyObject(order.getGoodsImage())) {
            String itempic = order.getGoodsImage();
            // An image value that does not start with http, such as one beginning with two
            // slashes, gets an https: prefix so the loader receives a full URL. An empty value
            // shows the placeholder instead.
            if (!order.getGoodsImage().startsWith("http")) {
                itempic = "https:" + order.getGoodsImage();
            }
            ImageLoader.loadUrl(context, itempic, imageView);
        } else {
            ImageLoader.showPlaceholder(context, imageView);
        }


    }
}
