/*
 * Plain holder with no JSON annotations for an id, an int level, a title and a note, set through
 * the four-argument constructor or the setters.
 */
package com.zenleno.app.entity;

public class SimpleRecord {
    /**
     * Boxed, so it can be null, while level falls back to 0.
     */
    private Long id;
    private int level;
    private String title;
    private String note;

    public SimpleRecord(Long id, int level, String title, String note) {
        this.id = id;
        this.level = level;
        this.title = title;
        this.note = note;
    }

    public SimpleRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
