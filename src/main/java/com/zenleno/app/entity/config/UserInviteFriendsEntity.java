/*
 * Holds one invited friend as plain fields with getters, setters and an all-fields constructor,
 * with no checks or derived values.
 */
package com.zenleno.app.entity.config;

/**
 * A friend the user invited, as stored locally.
 */
public class UserInviteFriendsEntity {

    /**
     * id is a boxed Long that may be null, while userId is a primitive int that stays 0 when never
     * set. A userId of 0 therefore cannot be told from a missing user.
     */
    private Long id;
    private int userId;
    private String nickname;
    private String headPic;
    /**
     * Boxed, so an unknown creation time stays null and must be checked before unboxing.
     */
    private Long createdAt;

    public UserInviteFriendsEntity() {
    }

    public UserInviteFriendsEntity(Long id, int userId, String nickname, String headPic, Long createdAt) {
        this.id = id;
        this.userId = userId;
        this.nickname = nickname;
        this.headPic = headPic;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }
}
