/*
 * Built through setters and written out as JSON with the keys type, money and code.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class RechargeRequest {
    @SerializedName(value = "type")
    private int type;
    /**
     * A default Gson omits a null money or code but always writes type, as 0 if it was never set.
     */
    @SerializedName(value = "money")
    private String money;
    @SerializedName(value = "code")
    private String code;
    public void setMoney(String money) {
        this.money = money;
    }
    public void setType(int type) {
        this.type = type;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
