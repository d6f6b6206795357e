/*
 * Income summary with separate own and fans totals for money and for order count, filled by Gson
 * from snake_case keys.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class FansIncomeBean {

    /**
     * money and moneyFans are floats, which keep about seven significant digits, so 12345.67 reads
     * back unchanged but 1234567.89 becomes 1234567.9.
     */
    @SerializedName("money")
    private float money;
    @SerializedName("money_fans")
    private float moneyFans;
    @SerializedName("order_count")
    private int orderCount;
    @SerializedName("order_count_fans")
    private int orderCountFans;

    public float getMoney() {
        return money;
    }

    public float getMoneyFans() {
        return moneyFans;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getOrderCountFans() {
        return orderCountFans;
    }
}
