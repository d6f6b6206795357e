/*
 * Keeps one shared instance, created on first use, that holds the current token and user id, so a
 * value set through any caller is seen by every later getInstance caller in the process.
 */
package com.zenleno.app.bean;

public class AppSession {

    private static AppSession instance;

    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds the instance on the first call only; token and userId stay null until a setter runs.
     */
    public static AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }

        return instance;
    }
}
