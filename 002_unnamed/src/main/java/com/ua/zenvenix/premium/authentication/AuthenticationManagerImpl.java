/*
 * Stubs out every login and account-connection operation of the premium authentication interface,
 * and onLogout as well. Each one throws UnsupportedOperationException with the class name and
 * operation in the message. Everything else comes unchanged from the base authentication manager.
 */
package com.ua.zenvenix.premium.authentication;

import com.ua.zenvenix.Request;
import com.ua.zenvenix.SaveCallback;
import com.ua.zenvenix.Ua;
import unnamed.ActivityTypeException;
import com.ua.zenvenix.authentication.OAuth2Credentials;

/**
 * Premium {@link AuthenticationManager} whose operations are not supported and throw
 * {@link UnsupportedOperationException}.
 */
public class AuthenticationManagerImpl  extends com.ua.zenvenix.authentication.AuthenticationManagerImpl implements AuthenticationManager {

    /**
     * The fully qualified class name is used as the exception message prefix.
     */
    private static final String TAG = AuthenticationManagerImpl.class.getName();

    /**
     * Every operation here throws the unchecked UnsupportedOperationException rather than
     * ActivityTypeException, so callers catching only ActivityTypeException will not catch it.
     */
    @Override
    public synchronized void login(CharSequence username, CharSequence password) throws ActivityTypeException {
        throw new UnsupportedOperationException(TAG + " login");
    }

    /**
     * The callback variants throw straight away. They neither return a Request nor invoke the
     * callback, so callers must handle the exception on the calling thread.
     */
    @Override
    public Request login(CharSequence username, CharSequence password, Ua.LoginCallback callback) {
        throw new UnsupportedOperationException(TAG + " login");
    }

    /**
     * Synchronized, like the blocking login, so it takes the instance lock before throwing.
     */
    @Override
    public synchronized void loginWithFacebook(String accessToken) throws ActivityTypeException {
        throw new UnsupportedOperationException(TAG + " loginWithFacebook");
    }

    @Override
    public Request loginWithFacebook(String authToken, Ua.LoginCallback callback) {
        throw new UnsupportedOperationException(TAG + " loginWithFacebook");
    }

    @Override
    public OAuth2Credentials connectWithFacebook(String authToken) throws ActivityTypeException {
        throw new UnsupportedOperationException(TAG + " connectWithFacebook");
    }

    @Override
    public Request connectWithFacebook(String authToken, SaveCallback<OAuth2Credentials> callback) {
        throw new UnsupportedOperationException(TAG + " connectWithFacebook");
    }

    @Override
    public OAuth2Credentials connectWithTwitter(String authToken, String authTokenSecret) throws ActivityTypeException {
        throw new UnsupportedOperationException(TAG + " connectWithTwitter");
    }

    @Override
    public Request connectWithTwitter(String authToken, String authTokenSecret, SaveCallback<OAuth2Credentials> callback) {
        throw new UnsupportedOperationException(TAG + " connectWithTwitter");
    }

    /**
     * onLogout is overridden to throw too, so any caller that invokes it on this class gets the
     * exception.
     */
    @Override
    public void onLogout() {
        throw new UnsupportedOperationException(TAG + " onLogout");
    }
}
