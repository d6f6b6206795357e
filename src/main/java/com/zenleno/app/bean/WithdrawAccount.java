/*
 * Builds a withdrawal account record through setters only; Gson maps its fields to the keys type,
 * mobile, alipay, realname and code.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class WithdrawAccount {

    @SerializedName("type")
    private int accountType;// 提现账户类型

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @SerializedName("mobile")
    private String mobile;// 手机号
    @SerializedName("alipay")
    private String alipayAccount;//支付宝账号
    @SerializedName("realname")
    private String realName;// 真实姓名
    /**
     * The SMS verification code maps to the key code, not verifyCode, so it shares its key name
     * with the status code in the reply types.
     */
    @SerializedName("code")
    private String verifyCode;// 短信验证码

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

}
