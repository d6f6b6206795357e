/*
 * Stand-in for the Taobao sign-in SDK (com.ali.auth, not served here): the signed-in Taobao account.
 */
package com.ali.auth.third.core.model;

public class Session {
    public String userid;
    public String nick;
    public String avatarUrl;
}
