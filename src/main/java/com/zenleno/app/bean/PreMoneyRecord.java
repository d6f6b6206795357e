/*
 * One record read by Gson, holding a float amount, a remark and a long created_at; RecordPageBean
 * uses it as the element type of its data list.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class PreMoneyRecord {

    @SerializedName("pre_money")
    private float preMoney;
    @SerializedName("remark")
    private String remark;
    @SerializedName("created_at")
    private long createdAt;

    public float getPreMoney() {
        return preMoney;
    }

    public String getRemark() {
        return remark;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
