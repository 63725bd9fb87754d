package com.ua.zenvenix.premium.authentication;

import com.ua.zenvenix.Request;
import com.ua.zenvenix.SaveCallback;
import com.ua.zenvenix.Ua;
import unnamed.ActivityTypeException;
import com.ua.zenvenix.authentication.OAuth2Credentials;

/**
 * The {@link AuthenticationManager} extends the {@link com.ua.zenvenix.authentication.AuthenticationManager} with
 * login and account connection operations.
 */
public interface AuthenticationManager extends com.ua.zenvenix.authentication.AuthenticationManager {

    /**
     * Provides login functionality by user name and password.
     *
     * @param username is a {@link CharSequence} value and should be an {@link String}
     * @param password is a {@link CharSequence} value and should be an {@link String}
     *
     * @throws ActivityTypeException is thrown when there is an error happening with login.
     */
    public void login(CharSequence username, CharSequence password) throws ActivityTypeException;

    /**
     * Provide login functionality by user name and password.
     * Makes a request and returns a {@link Request} which is cancellable.
     *
     * @param username is a {@link CharSequence} value and should be an {@link String}
     * @param password is a {@link CharSequence} value and should be an {@link String}
     * @param callback receives the result of the login.
     *
     * @return returns a {@link Request} for cancelation.
     *
     */
    public Request login(CharSequence username, CharSequence password, Ua.LoginCallback callback);

    /**
     * Login with Facebook.
     *
     * @param authToken the Facebook auth token.
     *
     * @throws ActivityTypeException is thrown when there is an error happening with login.
     */
    public void loginWithFacebook(String authToken) throws ActivityTypeException;

    /**
     * Provide login functionality by Facebook.
     * Makes a request and returns a {@link Request} which is cancellable.
     *
     * @param authToken is the Facebook authorization token.
     * @param callback receives the result of the login.
     *
     * @return returns a {@link Request} for cancelation.
     *
     */
    public Request loginWithFacebook(String authToken, Ua.LoginCallback callback);

    /**
     * Connect a user to a Facebook account.
     *
     * @param authToken is the Facebook authorization token.
     *
     * @throws ActivityTypeException is thrown when there is an error happening with the connection.
     */
    public OAuth2Credentials connectWithFacebook(String authToken) throws ActivityTypeException;

    /**
     * Connect a user to a Facebook account.
     * Makes a request and returns a {@link Request} which is cancellable.
     *
     * @param authToken is the Facebook authorization token.
     * @param callback receives the resulting {@link OAuth2Credentials}.
     *
     * @return returns a {@link Request} for cancelation.
     *
     */
    public Request connectWithFacebook(String authToken, SaveCallback<OAuth2Credentials> callback);


    /**
     * Connect a user to a Twitter account.
     *
     * @param authToken is the Twitter auth token.
     * @param authTokenSecret is the Twitter auth token secret.
     *
     * @throws ActivityTypeException is thrown when there is an error happening with the connection.
     */
    public OAuth2Credentials connectWithTwitter(String authToken, String authTokenSecret) throws ActivityTypeException;

    /**
     * Connect a user to a Twitter account.
     * Makes a request and returns a {@link Request} which is cancellable.
     *
     * @param authToken is the Twitter auth token.
     * @param authTokenSecret is the Twitter auth token secret.
     * @param callback receives the resulting {@link OAuth2Credentials}.
     *
     * @return returns a {@link Request} for cancelation.
     *
     */
    public Request connectWithTwitter(String authToken, String authTokenSecret, SaveCallback<OAuth2Credentials> callback);
}
