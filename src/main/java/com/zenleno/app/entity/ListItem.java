/*
 * Mutable list entry holding an id, a type, a title, an image URL, a count and a status, created
 * either empty or through the six-argument constructor. Every field has a plain getter and setter
 * with no checks.
 */
package com.zenleno.app.entity;

public class ListItem {

    /**
     * Only id is boxed and may be null; the int fields default to 0 when an entry is created with
     * the empty constructor.
     */
    private Long id;
    private int type;
    private String title;
    private String imageUrl;
    private int count;
    private int status;

    /**
     * Arguments follow field order and are stored unchecked, so the count and status may be
     * negative.
     */
    public ListItem(Long id, int type, String title, String imageUrl, int count, int status) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.imageUrl = imageUrl;
        this.count = count;
        this.status = status;
    }

    public ListItem() {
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

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
