/*
 * Mutable record holding an id, a numeric type and three strings, built either empty and filled
 * through setters or all at once by the five-argument constructor.
 */
package com.zenleno.app.entity;

public class ItemInfo {

    private Long id;

    /**
     * An object made with the empty constructor reports type 0 until setType is called.
     */
    private int type = 0;

    private String title;

    private String content;

    private String extra;

    public ItemInfo() {
    }

    /**
     * Arguments follow field order, and each is assigned with no checks.
     */
    public ItemInfo(Long id, int type, String title, String content, String extra) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.content = content;
        this.extra = extra;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
