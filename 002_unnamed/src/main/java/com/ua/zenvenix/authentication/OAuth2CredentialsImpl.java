/*
 * A mutable OAuth2Credentials whose three values are set one by one through setters. Nothing
 * checks them, so a token may stay null and expiresAt stays 0 until it is set.
 */
package com.ua.zenvenix.authentication;

public class OAuth2CredentialsImpl implements OAuth2Credentials {
    private String accessToken;
    private String refreshToken;
    /**
     * Epoch milliseconds at which the access token expires; 0 when never set.
     */
    private long expiresAt;

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }
}
