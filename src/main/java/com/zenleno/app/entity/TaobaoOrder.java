/*
 * Receives one order row from a reply through Gson, which maps the snake_case keys in the
 * SerializedName annotations onto private fields. There are getters but no setters or constructor,
 * so values arrive only through Gson's reflective field writes. Prices and cashback amounts come
 * as strings, and parsing them is left to the caller. Status and flag fields are ints that read 0
 * when their key is missing.
 */
package com.zenleno.app.entity;

import com.google.gson.annotations.SerializedName;

public class TaobaoOrder {

    @SerializedName("user_id")
    private int userId;
    @SerializedName("trade_id")
    private String tradeId;
    @SerializedName("trade_parent_id")
    private String tradeParentId;
    @SerializedName("tb_paid_time")
    private String tbPaidTime;
    /**
     * Kept as text, so no rounding happens here. A caller doing sums must parse it, and a null or
     * non-numeric value fails that parse.
     */
    @SerializedName("pay_price")
    private String payPrice;
    @SerializedName("alipay_total_price")
    private String alipayTotalPrice;
    @SerializedName("item_img")
    private String itemImg;
    @SerializedName("item_num")
    private int itemNum;
    /**
     * Declared long, so item ids above 2147483647 (Integer.MAX_VALUE) parse without overflow.
     */
    @SerializedName("item_id")
    private long itemId;
    @SerializedName("item_title")
    private String itemTitle;
    @SerializedName("tk_status")
    private int tkStatus;
    @SerializedName("tk_earning_time")
    private String tkEarningTime;//预计返现时间
    @SerializedName("refund_tag")
    private int refundTag;
    @SerializedName("user_pre_money")
    private String userPreMoney;//预计返现
    @SerializedName("user_money")//已返金额
    private String userMoney;
    @SerializedName("ext_money")//追加返现
    private String extMoney;
    @SerializedName("is_complete")
    private int isComplete;
    @SerializedName("remark")
    private String remark;
    @SerializedName("tk_order_role")
    private int tkOrderRole;
    @SerializedName("order_type")
    private String orderType;
    @SerializedName("seller_shop_title")
    private String sellerShopTitle;//店铺名称

    public String getTradeId() {
        return tradeId;
    }

    public String getTradeParentId() {
        return tradeParentId;
    }

    public String getTbPaidTime() {
        return tbPaidTime;
    }

    public String getAlipayTotalPrice() {
        return alipayTotalPrice;
    }

    public String getItemImg() {
        return itemImg;
    }

    public int getItemNum() {
        return itemNum;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public int getTkStatus() {
        return tkStatus;
    }

    public String getUserPreMoney() {
        return userPreMoney;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public String getExtMoney() {
        return extMoney;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public int getTkOrderRole() {
        return tkOrderRole;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getSellerShopTitle() {
        return sellerShopTitle;
    }
}
