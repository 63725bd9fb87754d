package com.ua.zenvenix.authentication;

import com.ua.zenvenix.internal.Connection;

import unnamed.ActivityTypeException;
import unnamed.AuthenticationType;

/**
 * Keeps the signed-in user's credentials and signs the SDK's connections to the web API with them.
 */
public interface AuthenticationManager {

    OAuth2Credentials getOAuth2Credentials();

    void setOAuth2Credentials(OAuth2Credentials credentials);

    boolean isAuthenticated();

    /**
     * Obtains new credentials after a request made at the given time (System.nanoTime) was refused.
     */
    void refreshToken(long failedRequestNanos) throws ActivityTypeException;

    /**
     * Signs the connection with the credentials that the authentication type names; NONE adds nothing.
     */
    void sign(Connection connection, AuthenticationType authenticationType) throws ActivityTypeException;

    void signAsUser(Connection connection) throws ActivityTypeException;

    void signAsClient(Connection connection) throws ActivityTypeException;

    void onLogout();
}
