/*
 * Holds one points-change entry. Gson fills it from a reply using the snake_case keys in the
 * SerializedName annotations, or the eight-argument constructor builds it. Points are whole ints,
 * unlike the float amounts of MoneyLog, and the meanings of the type and action codes are not
 * defined in this class.
 */
package com.zenleno.app.entity.config;

import com.google.gson.annotations.SerializedName;

public class PointsLog {

    /**
     * Boxed, so id and createdAt are null when their key is absent, whereas the int fields fall
     * back to 0.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("date")
    private String date;
    @SerializedName("points")
    private int points;
    @SerializedName("type")
    private int type;//操作方式
    @SerializedName("action")
    private int action;
    @SerializedName("remark")
    private String remark;
    @SerializedName("created_at")
    private Long createdAt;//时间戳

    /**
     * Arguments follow field order. Points, type and action are three adjacent ints, so mixing
     * them up compiles without warning.
     */
    public PointsLog(Long id, int userId, String date, int points, int type, int action, String remark, Long createdAt) {
        this.id = id;
        this.userId = userId;
        this.date = date;
        this.points = points;
        this.type = type;
        this.action = action;
        this.remark = remark;
        this.createdAt = createdAt;
    }

    public PointsLog() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public String getDate() {
        return date;
    }

    public int getPoints() {
        return points;
    }

    public int getType() {
        return type;
    }

    public int getAction() {
        return action;
    }

    public String getRemark() {
        return remark;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }
}
