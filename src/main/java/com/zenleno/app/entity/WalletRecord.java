/*
 * Wallet entry that Gson maps from keys such as user_id and created_at. It can also be built with
 * the six-argument constructor in field order, or empty and filled through setters. Apart from id,
 * every field has a getter and setter with no checks.
 */
package com.zenleno.app.entity;

import com.google.gson.annotations.SerializedName;

public class WalletRecord {

    @SerializedName("id")
    private Long id;

    @SerializedName("user_id")
    private int userId;

    /**
     * Stored as a float, so the amount keeps only about seven significant decimal digits.
     */
    @SerializedName("money")
    private float money;

    @SerializedName("status")
    private int status;

    /**
     * Boxed, so it can be null when the key is missing, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("created_at")
    private Long createdAt;

    @SerializedName("remark")
    private String remark;

    /**
     * Arguments follow field order, and each is assigned with no checks.
     */
    public WalletRecord(Long id, int userId, float money, int status, Long createdAt, String remark) {
        this.id = id;
        this.userId = userId;
        this.money = money;
        this.status = status;
        this.createdAt = createdAt;
        this.remark = remark;
    }

    /**
     * Gson relies on this no-argument constructor when it parses JSON.
     */
    public WalletRecord() {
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

    public float getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getRemark() {
        return remark;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
