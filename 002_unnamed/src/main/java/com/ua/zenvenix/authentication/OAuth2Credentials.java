package com.ua.zenvenix.authentication;

/**
 * The tokens of one sign-in: the access token sent with each request, the refresh token that
 * obtains new credentials, and the time (epoch ms) at which the access token expires.
 */
public interface OAuth2Credentials {

    String getAccessToken();

    String getRefreshToken();

    long getExpiresAt();
}
