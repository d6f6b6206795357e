/*
 * Holds seven values: a boxed id, four int fields (status, level, amount, points) and two strings.
 * They are set through the seven-argument constructor or the setters.
 */
package com.zenleno.app.entity.config;

/**
 * Plain holder with no JSON mapping.
 */
public class ProfitRecord {
    private Long id;
    private int status;
    private int level;
    private int amount;
    private String description;
    private int points;
    private String title;

    /**
     * The parameter order is id, status, level, amount, description, points, title. The ints sit
     * at positions 2, 3, 4 and 6, so a swap among them compiles unnoticed.
     */
    public ProfitRecord(Long id, int status, int level, int amount, String description, int points, String title) {
        this.id = id;
        this.status = status;
        this.level = level;
        this.amount = amount;
        this.description = description;
        this.points = points;
        this.title = title;
    }

    public ProfitRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public int getPoints() {
        return points;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
