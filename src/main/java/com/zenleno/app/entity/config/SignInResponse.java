/*
 * Maps a sign-in reply: a status code and message, plus a data object holding the consecutive-day
 * count, points and date.
 */
package com.zenleno.app.entity.config;

import com.google.gson.annotations.SerializedName;

public class SignInResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private SignInData data;

    /**
     * An inner class, not static, whose public fields are read directly.
     */
    public class SignInData {

        @SerializedName("continue_signin_days")
        public int continueSigninDays;
        @SerializedName("points")
        public int points;
        @SerializedName("date")
        public String date;


    }
}
