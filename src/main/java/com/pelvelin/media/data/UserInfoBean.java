/*
 * Plain setter-filled profile in which every field is a nullable String and nothing is validated.
 * The keys EditDialog offers, nickname and signature, match two of these field names. A change is
 * sent to the server by key and value rather than by editing this object.
 */
package com.pelvelin.media.data;

/**
 * The logged-in user's profile (also kept as JSON text in UserSession); avatar is a file id.
 */
public class UserInfoBean {

    /**
     * The id is a String, not a number, so comparisons must use equals.
     */
    private String id;
    private String username;
    private String phone;
    private String name;
    private String nickname;
    private String signature;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
