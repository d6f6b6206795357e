/*
 * Holds one balance-change entry. Gson fills it from a reply using the snake_case keys in the
 * SerializedName annotations, or the all-fields constructor builds it. The id and createdAt are
 * boxed Long and stay null when their key is missing, while the int codes default to 0. moneyAfter
 * is stored as given and is never derived from money here.
 */
package com.zenleno.app.entity;

import com.google.gson.annotations.SerializedName;

public class MoneyLog {

    @SerializedName("id")
    private Long id;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("date")
    private String date;
    /**
     * A float keeps only about seven significant decimal digits, so large balances lose precision
     * in the cents.
     */
    @SerializedName("money")
    private float money;
    @SerializedName("money_after")
    private float moneyAfter;
    @SerializedName("type")
    private int type;
    @SerializedName("platform_type")
    private int platformType;
    @SerializedName("money_type")
    private int moneyType;
    @SerializedName("remark")
    private String remark;
    @SerializedName("created_at")
    private Long createdAt;//时间戳

    /**
     * Assigns the ten arguments in field order. Values of the same type sit next to each other:
     * money then moneyAfter, then three int codes. A swapped pair therefore compiles without
     * error.
     */
    public MoneyLog(Long id, int userId, String date, float money, float moneyAfter, int type, int platformType, int moneyType, String remark, Long createdAt) {
        this.id = id;
        this.userId = userId;
        this.date = date;
        this.money = money;
        this.moneyAfter = moneyAfter;
        this.type = type;
        this.platformType = platformType;
        this.moneyType = moneyType;
        this.remark = remark;
        this.createdAt = createdAt;
    }

    public MoneyLog() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public String getDate() {
        return date;
    }

    public float getMoney() {
        return money;
    }

    public int getType() {
        return type;
    }

    public int getPlatformType() {
        return platformType;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public String getRemark() {
        return remark;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public float getMoneyAfter() {
        return moneyAfter;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setMoneyAfter(float moneyAfter) {
        this.moneyAfter = moneyAfter;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }
}
