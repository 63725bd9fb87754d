/*
 * Holds the credentials of one sign-in under this object's lock and uses their access token to
 * sign user requests. sign dispatches on the authentication type to signAsUser or signAsClient.
 * isAuthenticated and signAsUser read the credentials through the synchronized getter, so the next
 * signing sees a logout or a new setOAuth2Credentials call. In this class refreshing and client
 * signing always fail with NOT_AUTHENTICATED.
 */
package com.ua.zenvenix.authentication;

import com.ua.zenvenix.internal.Connection;

import unnamed.ActivityTypeException;
import unnamed.AuthenticationType;

/**
 * Keeps the credentials of the last sign-in in memory and signs user requests with their access
 * token. It holds no client token and cannot renew credentials: subclasses that can override
 * signAsClient and refreshToken.
 */
public class AuthenticationManagerImpl implements AuthenticationManager {

    /**
     * Null before a sign-in and after onLogout; read and written only under this object's monitor.
     */
    private OAuth2Credentials credentials;

    @Override
    public synchronized OAuth2Credentials getOAuth2Credentials() {
        return credentials;
    }

    @Override
    public synchronized void setOAuth2Credentials(OAuth2Credentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public boolean isAuthenticated() {
        // One read into a local means both checks below test the same credentials, even if another
        // thread replaces them meanwhile.
        OAuth2Credentials current = getOAuth2Credentials();
        return current != null && current.getAccessToken() != null;
    }

    @Override
    public void refreshToken(long failedRequestNanos) throws ActivityTypeException {
        throw new ActivityTypeException(ActivityTypeException.ErrorCode.NOT_AUTHENTICATED, "The credentials cannot be renewed.");
    }

    @Override
    public void sign(Connection connection, AuthenticationType authenticationType) throws ActivityTypeException {
        // A null type throws NullPointerException, as a switch on a null enum does.
        switch (authenticationType) {
            case USER:
                signAsUser(connection);
                break;
            case CLIENT:
                signAsClient(connection);
                break;
            // NONE, and any type without a case, leaves the connection unsigned.
            default:
                break;
        }
    }

    @Override
    public synchronized void signAsUser(Connection connection) throws ActivityTypeException {
        // This method holds the monitor that setOAuth2Credentials and onLogout need. The
        // credentials therefore cannot change between this check and the token read below, so the
        // token read is never null.
        if (!isAuthenticated()) {
            throw new ActivityTypeException(ActivityTypeException.ErrorCode.NOT_AUTHENTICATED, "No user is signed in.");
        }
        connection.setAuthorizationHeader(getOAuth2Credentials().getAccessToken(), Connection.USER_AUTH_LABEL);
    }

    @Override
    public void signAsClient(Connection connection) throws ActivityTypeException {
        throw new ActivityTypeException(ActivityTypeException.ErrorCode.NOT_AUTHENTICATED, "No client token is held.");
    }

    @Override
    public synchronized void onLogout() {
        credentials = null;
    }
}
