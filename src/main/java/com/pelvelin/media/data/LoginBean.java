/*
 * The data of a login reply. The token is the value later calls pass in the Authorization header.
 * principal is the same UserInfoBean type that getUserInfo returns.
 */
package com.pelvelin.media.data;

/**
 * Reply of a login: token, its expiry (epoch milliseconds) and the user's profile.
 */
public class LoginBean {

    private String token;
    /**
     * A long, because epoch milliseconds are around 10^12, far above int's maximum of
     * 2,147,483,647.
     */
    private long expirationDate;
    /**
     * Null if the reply leaves the profile out.
     */
    private UserInfoBean principal;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public UserInfoBean getPrincipal() {
        return principal;
    }

    public void setPrincipal(UserInfoBean principal) {
        this.principal = principal;
    }
}
