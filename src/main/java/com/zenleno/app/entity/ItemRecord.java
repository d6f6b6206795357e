/*
 * Mutable record of an id, a type, a title, content and a boxed time, with two constructors and a
 * mix of getters and setters.
 */
package com.zenleno.app.entity;

public class ItemRecord {

    private Long id;
    private int type = 0;
    private String title;
    private String content;
    /**
     * The time is a boxed Long, so it can be null, and unboxing it then throws
     * NullPointerException.
     */
    private Long time;

    public ItemRecord() {
    }

    public ItemRecord(Long id, int type, String title, String content, Long time) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.content = content;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * This setter takes a primitive long that is autoboxed into the Long field, so it can never
     * reset id to null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }
}
