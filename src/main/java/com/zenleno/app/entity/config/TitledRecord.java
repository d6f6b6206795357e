/*
 * Plain holder with no JSON annotations for an id, a title, a subtitle and two int values, kind
 * and priority. They are set through the five-argument constructor or the setters.
 */
package com.zenleno.app.entity.config;

public class TitledRecord {
    private Long id;
    private String title;
    private String subtitle;
    private int kind;
    private int priority;

    /**
     * kind and priority are adjacent ints in the argument list, so swapping them compiles. Both
     * default to 0 after the no-argument constructor.
     */
    public TitledRecord(Long id, String title, String subtitle, int kind, int priority) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.kind = kind;
        this.priority = priority;
    }

    public TitledRecord() {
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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
