/*
 * Wraps one password string, written through its setter and mapped to the JSON key password.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 用户密码
 */
public class PasswordForm {


    @SerializedName("password")
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
