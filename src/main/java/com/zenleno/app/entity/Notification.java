/*
 * Plain notification record holding an id, a type, a title, a boxed time and a remark, filled by
 * its five-argument constructor or by setters.
 */
package com.zenleno.app.entity;

public class Notification {

    private Long id;
    private int type;
    private String title;
    /**
     * Boxed, so it can be null when it was never set; unboxing it then throws
     * NullPointerException.
     */
    private Long time;
    private String remark;

    /**
     * Arguments follow field order and are assigned with no checks.
     */
    public Notification(Long id, int type, String title, Long time, String remark) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.time = time;
        this.remark = remark;
    }

    public Notification() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Long getTime() {
        return time;
    }

    public String getRemark() {
        return remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
