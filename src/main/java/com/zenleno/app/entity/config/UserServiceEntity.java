/*
 * Holds one service message as plain fields with getters, setters and an all-fields constructor;
 * nothing is validated or computed.
 */
package com.zenleno.app.entity.config;

/**
 * A service message of the user, as stored locally.
 */
public class UserServiceEntity {

    private Long id;
    /**
     * A primitive int, unlike the boxed id. A record built with the no-argument constructor
     * reports user 0 until setUserId is called.
     */
    private int userId;
    private String title;
    private String content;
    /**
     * Boxed, so it stays null until set, and callers must check it before unboxing.
     */
    private Long createdAt;

    public UserServiceEntity() {
    }

    public UserServiceEntity(Long id, int userId, String title, String content, Long createdAt) {
        this.id = id;
        this.userId = userId;
        this.title = title;
        this.content = content;
        this.createdAt = createdAt;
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

    public void setUserId(int userId) {
        this.userId = userId;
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

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }
}
