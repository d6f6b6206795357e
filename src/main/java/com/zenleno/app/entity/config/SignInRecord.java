/*
 * Holds one sign-in entry as plain fields with getters, setters and an all-fields constructor.
 * Nothing is computed or checked, so whatever writes a record must keep date, day, year and month
 * consistent with each other.
 */
package com.zenleno.app.entity.config;

/**
 * One signed-in day of a user, kept locally so the sign-in calendar shows without a request.
 */
public class SignInRecord {

    /**
     * Boxed, so a record not yet given an id can carry null.
     */
    private Long id;
    private String userId;
    private int points;
    /**
     * date, year and month are strings while day is an int, so year and month compare as text:
     * "10" sorts before "9" unless padded.
     */
    private String date;
    private int day;
    private String year;
    private String month;

    public SignInRecord() {
    }

    public SignInRecord(Long id, String userId, int points, String date, int day, String year, String month) {
        this.id = id;
        this.userId = userId;
        this.points = points;
        this.date = date;
        this.day = day;
        this.year = year;
        this.month = month;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
