/*
 * Reads a response whose "data" array lists sign-in days, each with date, year and month as text
 * and an int points value.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignInResponse extends BaseResponse {
    @SerializedName(value = "data")
    private List<SignInDay> days;

    public class SignInDay{
        @SerializedName(value = "date")
        private String date;
        /**
         * Defaults to 0 when the key is missing, so a day with zero points and a day without the
         * key look the same.
         */
        @SerializedName(value = "points")
        private int points;
        @SerializedName(value = "year")
        private String year;
        @SerializedName(value = "month")
        private String month;

        public int getPoints() {
            return points;
        }

        public String getDate() {
            return date;
        }

        public String getYear() {
            return year;
        }
    }
}
