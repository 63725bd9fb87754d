/*
 * Creates a new user account and then logs in, with each step started from the previous step's
 * callback. process stores the caller's callback and asks UserManager to create the user;
 * MyCreateCallback then either connects the Facebook token through authManager or goes straight to
 * login, and MyConnectWithFacebook logs in once the connection succeeds. MyLoginProcessCallback
 * forwards the login outcome unchanged. All steps report through the single stored callback field,
 * so calling process again before a run finishes redirects any pending results to the new
 * callback.
 */
package com.velvadex.android.auth;

import com.velvadex.android.auth.UserLoginProcess.FailureReason;
import com.velvadex.android.auth.UserLoginProcess.LoginProcessCallback;
import com.ua.zenvenix.CreateCallback;
import com.ua.zenvenix.NetworkError;
import com.ua.zenvenix.SaveCallback;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.authentication.OAuth2Credentials;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.premium.user.UserManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The UserCreateProcess does all of the work necessary for creating a new
 * user account. First the new user is created on the server, optionally
 * connected with Facebook. Finally, an attempt is made to login
 * using those credentials.
 */
public class UserCreateProcess {
    @Inject
    UserManager userManager;
    @Inject
    CustomAuthenticationManager authManager;
    @Inject
    Provider<UserLoginProcess> loginProcessProvider;

    /**
     * Set by process and read by every inner callback when the chain ends in success or a mapped
     * FailureReason.
     */
    private CreateProcessCallback callback;

    /**
     * A null fbAccessToken skips the Facebook connection step; the user object is passed to
     * createUser alongside the credentials.
     */
    public void process(String username, String password,
                        String fbAccessToken, User user, CreateProcessCallback callback) {
        this.callback = callback;

        // create a new user using the given credentials
        userManager.createUser(username, password, user,
                               new MyCreateCallback(username, password, fbAccessToken));
    }

    private void connectUserFacebook(String fbAccessToken, String username,
                                     String password) {
        // connect the Facebook credentials with the backend
        authManager.connectWithFacebook(fbAccessToken, new MyConnectWithFacebook(username, password));
    }

    private void loginUser(String username, String password) {
        // The UserLoginProcess is obtained from the provider only when login starts, so this class
        // holds no login object between runs.
        UserLoginProcess loginProcess = loginProcessProvider.get();
        loginProcess.process(username, password, new MyLoginProcessCallback());
    }

    // --------------------------------------------------------------------------------------------
    // CALLBACKS
    // --------------------------------------------------------------------------------------------

    /**
     * This callback is required when using UserManager.createUser();
     */
    protected class MyCreateCallback implements CreateCallback<User> {
        /**
         * The credentials are kept so the login step can reuse them once the server has created
         * the account.
         */
        private String username;
        private String password;
        private String facebookAccessToken;

        public MyCreateCallback(String username, String password,
                                String facebookAccessToken) {
            this.username = username;
            this.password = password;
            this.facebookAccessToken = facebookAccessToken;
        }

        @Override
        public void onCreated(User entity, UaException exception) {
            // The createUser() call is finished at this point, check
            // the exception to determine how it went.
            if (exception == null) {
                // With a token, the Facebook connection runs first and login only follows if that
                // connection succeeds.
                if (facebookAccessToken != null) {
                    connectUserFacebook(facebookAccessToken, username, password);
                } else {
                    loginUser(username, password);
                }
            } else {
                // Network errors map as follows: a 401 response gives WRONG_PASSWORD, otherwise a
                // substring match for "integrity" in quotes on networkError.toString() gives
                // INTEGRITY, and anything else gives SERVER_ERROR.
                if (exception instanceof NetworkError) {
                    NetworkError networkError = (NetworkError) exception;
                    if (networkError.getResponseCode() == 401) {
                        callback.onFailure(FailureReason.WRONG_PASSWORD);
                    } else if (networkError.toString().contains("\"integrity\"")) {
                        callback.onFailure(FailureReason.INTEGRITY);
                    } else {
                        callback.onFailure(FailureReason.SERVER_ERROR);
                    }
                } else if (exception.getCode() == UaException.Code.NOT_AUTHENTICATED) {
                    callback.onFailure(FailureReason.WRONG_PASSWORD);
                } else if (exception.getCode() == UaException.Code.UNKNOWN) {
                    callback.onFailure(FailureReason.NO_NETWORK);
                } else {
                    callback.onFailure(FailureReason.UNKNOWN);
                }
            }
        }

    }

    /**
     * This callback is required when calling CustomAuthenticationManager.connectWithFacebook()
     */
    protected class MyConnectWithFacebook implements
            SaveCallback<OAuth2Credentials> {
        private String username;
        private String password;

        public MyConnectWithFacebook(String username, String password) {
            this.username = username;
            this.password = password;
        }

        @Override
        public void onSaved(OAuth2Credentials entity, UaException exception) {
            if (exception == null) {
                // Login uses the same username and password given to process, not the Facebook
                // token.
                loginUser(username, password);
            } else {
                // This is the same mapping as after creation but without the INTEGRITY check, so
                // such errors arrive as SERVER_ERROR.
                if (exception instanceof NetworkError) {
                    NetworkError networkError = (NetworkError) exception;
                    if (networkError.getResponseCode() == 401) {
                        callback.onFailure(FailureReason.WRONG_PASSWORD);
                    } else {
                        callback.onFailure(FailureReason.SERVER_ERROR);
                    }
                } else if (exception.getCode() == UaException.Code.NOT_AUTHENTICATED) {
                    callback.onFailure(FailureReason.WRONG_PASSWORD);
                } else if (exception.getCode() == UaException.Code.UNKNOWN) {
                    callback.onFailure(FailureReason.NO_NETWORK);
                } else {
                    callback.onFailure(FailureReason.UNKNOWN);
                }
            }
        }
    }


    /**
     * Login results pass through unchanged, so the caller cannot tell a login failure from a
     * creation failure with the same reason.
     */
    protected class MyLoginProcessCallback implements LoginProcessCallback {
        @Override
        public void onSuccess() {
            callback.onSuccess();
        }

        @Override
        public void onFailure(FailureReason failureReason) {
            callback.onFailure(failureReason);
        }

    }

    /**
     * Implemented by the caller of process; failure reasons come both from this class's error
     * mapping and from UserLoginProcess.
     */
    public interface CreateProcessCallback {
        public void onSuccess();

        public void onFailure(FailureReason failureReason);
    }

}
