/*
 * Holds the outcome of an authorization as four values fixed at construction; only the nickname
 * and the email can be read back.
 */
package com.zenleno.app.bean;

/**
 * The result of a Taobao authorization page. The relation id is kept as the email, as UserInfo
 * keeps it, and the bound user name as the nickname.
 */
public class AuthResult {

    private int code;
    private String email;
    private String openSid;
    private String nickname;

    public AuthResult(int code, String email, String openSid, String nickname) {
        this.code = code;
        this.email = email;
        this.openSid = openSid;
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }
}
