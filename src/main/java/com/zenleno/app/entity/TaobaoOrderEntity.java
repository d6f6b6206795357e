/*
 * Holds one order record as plain fields: a nullable Long key, ints for the user, a quantity and
 * status codes, a long item id, and Strings for ids, times, amounts and text. Values pass
 * unchanged through the all-field constructor or the setters and come back from the getters;
 * nothing is parsed or checked. Getter and setter names keep the underscores of the fields, as in
 * getTrade_id.
 */
package com.zenleno.app.entity;

/**
 * A Taobao order of the user as stored locally.
 */
public class TaobaoOrderEntity {

    private Long id;
    /**
     * Primitive int, so an order built with the no-argument constructor reports 0 here until it is
     * set.
     */
    private int user_id;
    /**
     * trade_id and trade_parent_id are both Strings, and this class never compares or links them.
     */
    private String trade_id;
    private String trade_parent_id;
    private String tb_paid_time;
    /**
     * Money amounts are text, so as Strings "100.00" sorts before "99.50"; any arithmetic or
     * numeric ordering needs parsing first.
     */
    private String pay_price;
    private String alipay_total_price;
    private String item_img;
    /**
     * item_num is an int but item_id is a long, so an id above 2147483647 still fits while the
     * quantity stays within int range.
     */
    private int item_num;
    private long item_id;
    private String item_title;
    /**
     * Status codes are ints with no range check; any value, including a negative one, is stored as
     * given.
     */
    private int tk_status;
    private String tk_earning_time;
    private int refund_tag;
    private String user_pre_money;
    private String user_money;
    /**
     * An int rather than a boolean, so values other than 0 and 1 are accepted unchanged.
     */
    private int is_complete;
    private String remark;
    private int tk_order_role;
    private String order_type;
    private String seller_shop_title;

    /**
     * Leaves id and all Strings null and every int and the long at 0.
     */
    public TaobaoOrderEntity() {
    }

    /**
     * Parameters are positional and follow field order; adjacent Strings such as pay_price and
     * alipay_total_price can be swapped without a compile error.
     */
    public TaobaoOrderEntity(Long id, int user_id, String trade_id, String trade_parent_id, String tb_paid_time, String pay_price, String alipay_total_price, String item_img, int item_num, long item_id, String item_title, int tk_status, String tk_earning_time, int refund_tag, String user_pre_money, String user_money, int is_complete, String remark, int tk_order_role, String order_type, String seller_shop_title) {
        this.id = id;
        this.user_id = user_id;
        this.trade_id = trade_id;
        this.trade_parent_id = trade_parent_id;
        this.tb_paid_time = tb_paid_time;
        this.pay_price = pay_price;
        this.alipay_total_price = alipay_total_price;
        this.item_img = item_img;
        this.item_num = item_num;
        this.item_id = item_id;
        this.item_title = item_title;
        this.tk_status = tk_status;
        this.tk_earning_time = tk_earning_time;
        this.refund_tag = refund_tag;
        this.user_pre_money = user_pre_money;
        this.user_money = user_money;
        this.is_complete = is_complete;
        this.remark = remark;
        this.tk_order_role = tk_order_role;
        this.order_type = order_type;
        this.seller_shop_title = seller_shop_title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * No equals or hashCode override exists, so orders are compared by identity, not by id or
     * trade_id.
     */
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public String getTrade_parent_id() {
        return trade_parent_id;
    }

    public void setTrade_parent_id(String trade_parent_id) {
        this.trade_parent_id = trade_parent_id;
    }

    public String getTb_paid_time() {
        return tb_paid_time;
    }

    public void setTb_paid_time(String tb_paid_time) {
        this.tb_paid_time = tb_paid_time;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getAlipay_total_price() {
        return alipay_total_price;
    }

    public void setAlipay_total_price(String alipay_total_price) {
        this.alipay_total_price = alipay_total_price;
    }

    public String getItem_img() {
        return item_img;
    }

    public void setItem_img(String item_img) {
        this.item_img = item_img;
    }

    public int getItem_num() {
        return item_num;
    }

    public void setItem_num(int item_num) {
        this.item_num = item_num;
    }

    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public int getTk_status() {
        return tk_status;
    }

    public void setTk_status(int tk_status) {
        this.tk_status = tk_status;
    }

    public String getTk_earning_time() {
        return tk_earning_time;
    }

    public void setTk_earning_time(String tk_earning_time) {
        this.tk_earning_time = tk_earning_time;
    }

    public int getRefund_tag() {
        return refund_tag;
    }

    public void setRefund_tag(int refund_tag) {
        this.refund_tag = refund_tag;
    }

    public String getUser_pre_money() {
        return user_pre_money;
    }

    public void setUser_pre_money(String user_pre_money) {
        this.user_pre_money = user_pre_money;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getTk_order_role() {
        return tk_order_role;
    }

    public void setTk_order_role(int tk_order_role) {
        this.tk_order_role = tk_order_role;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getSeller_shop_title() {
        return seller_shop_title;
    }

    public void setSeller_shop_title(String seller_shop_title) {
        this.seller_shop_title = seller_shop_title;
    }
}
