/*
 * Serializable holder for three share strings that DouYinDetailBean inherits; none of the fields
 * has an @SerializedName, so any JSON mapping follows the reader's naming policy for these field
 * names.
 */
package com.zenleno.app.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or removing a field here stops older serialized
 * instances, subclasses included, from reading back.
 */
public class DouYinBaseBean implements Serializable {

    private String dy_password;
    private String qr_code;
    private String dy_deeplink;

    public String getDy_password() {
        return dy_password;
    }

    public void setDy_password(String dy_password) {
        this.dy_password = dy_password;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getDy_deeplink() {
        return dy_deeplink;
    }

    public void setDy_deeplink(String dy_deeplink) {
        this.dy_deeplink = dy_deeplink;
    }
}
