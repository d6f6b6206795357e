/*
 * Withdrawal record that Gson fills from single-letter keys and that callers can edit through
 * setters after parsing. The keys do not follow field order: status, level, grade and rank use a,
 * b, g and h, and the remaining fields use c to f and i to l.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class WithdrawRecordBean {

    @SerializedName("a")
    private int status;
    @SerializedName("b")
    private int level;
    @SerializedName("g")
    private int grade;
    @SerializedName("h")
    private int rank;
    @SerializedName("c")
    private String orderNo;
    /**
     * orderTime and payTime are Strings, so setOrderTime and setPayTime accept any text without a
     * format check.
     */
    @SerializedName("d")
    private String orderTime;
    @SerializedName("e")
    private String payTime;
    /**
     * amount is a long, so a fractional JSON value such as 10.5 makes the parse fail instead of
     * being truncated.
     */
    @SerializedName("f")
    private long amount;
    @SerializedName("i")
    private int count;
    @SerializedName("j")
    private String reason;
    @SerializedName("k")
    private String account;
    @SerializedName("l")
    private String bankName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public long getAmount() {
        return amount;
    }

    /**
     * Stores the given long as it is, with no range or sign check.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
