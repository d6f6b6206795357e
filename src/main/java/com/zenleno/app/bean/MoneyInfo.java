/*
 * Reads one amount from the JSON key money as a float, which is 0 when the key is absent.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class MoneyInfo {
    @SerializedName("money")
    private float money;// 金额

    public float getMoney() {
        return this.money;
    }

}
