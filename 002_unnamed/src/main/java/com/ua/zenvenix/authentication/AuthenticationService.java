package com.ua.zenvenix.authentication;

import unnamed.ActivityTypeException;

public interface AuthenticationService {

    /*
        Authenticates a user with a user id and password.
    */
    OAuth2Credentials authenticateUser(CharSequence userId, CharSequence password) throws ActivityTypeException;

    /*
        Returns a client token.
    */
    OAuth2Credentials authenticateClient() throws ActivityTypeException;

    /**
     * Exchanges an authorization code for user credentials.
     */
    OAuth2Credentials authenticateUser(String code) throws ActivityTypeException;

    /**
     * Build the user authentication URL to be used for authentication.
     * 
     * @param platform Used to differentiate if the client is an iOS, Android, or browser
     * @return The URL for authentication
     */
    String getUserAuthorizationUrl(String platform);

    /**
     * Attempts to send the user to a web page used for authentication.
     * 
     * @param platform Used to differentiate if the client is an iOS, Android, or browser
     */
    void requestUserAuthorization(String platform);

    /**
     * Exchanges a token from the older authentication scheme for OAuth2 credentials.
     */
    OAuth2Credentials migrateToken(String legacyToken) throws ActivityTypeException;

    /**
     * Returns new credentials obtained from those given, which must carry what the refresh needs.
     */
    OAuth2Credentials refreshAuthentication(OAuth2Credentials credentials) throws ActivityTypeException;

}
