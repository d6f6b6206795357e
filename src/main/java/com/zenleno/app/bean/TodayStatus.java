/*
 * Two flags read from JSON: whether today's sign-in and today's lottery play have happened.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class TodayStatus {
    /**
     * Gson leaves a flag false when its key is missing, so absent data reads as not yet done.
     */
    @SerializedName(value = "isTodaySignIn")
    private boolean todaySignIn;
    @SerializedName(value = "isTodayPlayLottery")
    private boolean todayPlayLottery;

    public boolean isTodaySignIn() {
        return todaySignIn;
    }

    public void setTodaySignIn(boolean todaySignIn) {
        this.todaySignIn = todaySignIn;
    }

    public boolean isTodayPlayLottery() {
        return todayPlayLottery;
    }

    public void setTodayPlayLottery(boolean todayPlayLottery) {
        this.todayPlayLottery = todayPlayLottery;
    }
}
