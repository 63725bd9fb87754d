/*
 * Adapts the SDK's authentication manager so that user and client tokens come from the identity
 * SDK (uacfIdentitySdk). Requests are signed with the SDK's cached tokens, and login, refresh and
 * social linking go through the SDK; logout clears the SDK session together with the user manager.
 * Users who still hold legacy OAuth2 tokens in SharedPreferences are moved over lazily. Each
 * signAsUser first calls migrateToken, which exchanges the stored refresh token through
 * AuthenticationService, logs in to the SDK with the result and then deletes the stored keys. init
 * must run before the other methods, since they read the fields it sets. Login, refresh, signing
 * and logout are synchronized on the instance, so they do not run at the same time.
 */
package com.velvadex.android.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.api.CustomUrlBuilder;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.UaExceptionConverter;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.LogoutEvent;
import com.ua.zenvenix.Request;
import com.ua.zenvenix.SaveCallback;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.UaLog;
import com.ua.zenvenix.UaRequestFailedException;
import com.ua.zenvenix.authentication.AuthenticationService;
import com.ua.zenvenix.authentication.InternalTokenCredentialManager;
import com.ua.zenvenix.authentication.OAuth2Credentials;
import com.ua.zenvenix.authentication.OAuth2CredentialsImpl;
import com.ua.zenvenix.concurrent.SaveRequest;
import com.ua.zenvenix.internal.Connection;
import com.ua.zenvenix.internal.Precondition;
import com.ua.zenvenix.premium.authentication.AuthenticationManagerImpl;
import com.ua.zenvenix.premium.user.UserManagerImpl;
import com.ua.zenvenix.premium.user.UserManager;
import com.fennora.core.util.Strings;
import com.fennora.identity.sdk.UacfIdentitySdk;
import com.fennora.identity.sdk.model.UacfApiException;
import com.fennora.identity.sdk.model.UacfSocialNetworkProvider;
import com.fennora.identity.sdk.model.UacfVerticalAccountInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class CustomAuthenticationManager extends AuthenticationManagerImpl {

    private static final String TAG = CustomAuthenticationManager.class.getSimpleName();

    /**
     * Keys of the legacy OAuth2 tokens in SharedPreferences. The presence of PREF_REFRESH_TOKEN is
     * the only test for a user still awaiting migration, so the three keys are saved and removed
     * together.
     */
    private static final String PREF_PREFIX = "mmdk_";
    private static final String PREF_ACCESS_TOKEN = PREF_PREFIX + "oauth2_access_token";
    private static final String PREF_REFRESH_TOKEN = PREF_PREFIX + "oauth2_refresh_token";
    private static final String PREF_REFRESH_TIME = PREF_PREFIX + "oauth2_refresh_time";

    // START auth events

    private static final String EVENT_LOGIN_WITH_IDM = "Login With IDM";

    /**
     * Event names handed to the analytics manager. EVENT_LOGIN and EVENT_LOGIN_WITH_FACEBOOK each
     * serve for both the success and the failure of their login.
     */
    private static final String EVENT_REFRESH_TOKEN_SUCCESS = "Refresh Token Success";

    /**
     * A 401 or 403 during the token exchange sends both MIGRATION_FORCE_LOGOUT and
     * MIGRATION_FAILURE; any other UaException sends only MIGRATION_FAILURE.
     */
    private static final String EVENT_MIGRATION_FAILURE = "Migration Failure";
    private static final String EVENT_MIGRATION_FORCE_LOGOUT = "Migration Force Logout";
    private static final String EVENT_MIGRATE_SUCCESS = "Migrate Success";

    private static final String EVENT_LOGIN = "Login";
    private static final String EVENT_LOGIN_WITH_FACEBOOK = "Login With Facebook";

    private static final String EVENT_REFRESH_TOKEN_FAILED = "Refresh Token Failed";
    private static final String EVENT_REFRESH_FORCE_LOGOUT = "Refresh Force Logout";

    private static final String EVENT_CLIENT_TOKEN_UNAVAILABLE = "Client Token Unavailable";
    private static final String EVENT_USER_TOKEN_UNAVAILABLE = "User Token Unavailable";

    private static final String EVENT_CONNECT_WITH_FACEBOOK = "Connect With Facebook";
    private static final String EVENT_TEST_CONNECTION = "Test Connection";

    // END auth events

    private Context appContext;

    /**
     * Source of the user and client tokens that sign requests, and the target of login, refresh,
     * social linking and logout.
     */
    private UacfIdentitySdk uacfIdentitySdk;

    /**
     * Used only by migrateToken, to exchange a legacy refresh token.
     */
    private AuthenticationService authenticationService;
    private CustomUrlBuilder customUrlBuilder;
    private SharedPreferences sharedPreferences;
    /**
     * Runs the callback variants of connectWithFacebook and connectWithTwitter.
     */
    private ExecutorService executorService;
    private UserManager userManager;

    private EventBus eventBus;

    private InternalTokenCredentialManager tokenCredentialManager;
    /**
     * Set separately by initAnalytics and may stay null; both track helpers check for that.
     */
    private AnalyticsManager analyticsManager;

    /**
     * Stores the collaborators, then initializes the user manager. Because of the cast, uManager
     * must be a UserManagerImpl or a ClassCastException is thrown.
     */
    public void init(Context context, UacfIdentitySdk sdk, AuthenticationService authService, InternalTokenCredentialManager tcm,
                     CustomUrlBuilder urlBuilder, SharedPreferences prefs, ExecutorService eService,
                     UserManager uManager, EventBus eBus) {
        this.appContext = context;

        this.uacfIdentitySdk = sdk;

        this.authenticationService = authService;
        this.customUrlBuilder = urlBuilder;
        this.sharedPreferences = prefs;
        this.executorService = eService;
        this.eventBus = eBus;
        this.userManager = uManager;
        this.tokenCredentialManager = tcm;

        ((UserManagerImpl) userManager).init();
    }

    public void initAnalytics(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    /**
     * Builds credentials whose access token is the SDK's cached user token, with no refresh token
     * or expiry set. When Strings.isEmpty reports the cached token empty, the method returns null,
     * so callers must handle null.
     */
    @Override
    public OAuth2Credentials getOAuth2Credentials() {
        MmfLogger.debug(TAG + " getting user access token from IDM and creating oauth2 credentials.");
        OAuth2CredentialsImpl credentials = null;
        String idmUserToken = uacfIdentitySdk.getCachedUserToken();
        if (!Strings.isEmpty(idmUserToken)) {
            credentials = new OAuth2CredentialsImpl();
            credentials.setAccessToken(idmUserToken);
        }
        return credentials;
    }

    /**
     * Credentials passed in here are only logged and dropped. connectWithTwitter goes through this
     * method too, so its result is never kept by this class.
     */
    @Override
    public synchronized void setOAuth2Credentials(OAuth2Credentials credentials) {
        // since we no longer directly user u&p to login to MMF (we break out and go through IDM), we just want to ignore this.
        MmfLogger.debug(TAG + " ignoring setting oauth2 credentials from user create.");
    }

    /**
     * Asks the SDK to refresh the user token and tracks success. On failure it inspects the SDK
     * account: with no account, or either token empty, the user is logged out before the error is
     * reported; otherwise the session stays for a later retry.
     */
    @Override
    public synchronized void refreshToken(long failedRequestNanos) throws UaException {
        try {
            uacfIdentitySdk.refreshUserToken();
            trackAuthSuccessEvent(EVENT_REFRESH_TOKEN_SUCCESS);
        } catch (UacfApiException e) {
            // if the account info is null or doesnt contain a refresh/access token, then we aren't really properly logged in.
            UacfVerticalAccountInfo accountInfo = uacfIdentitySdk.getCurrentUserAccount();

            if (accountInfo == null || Strings.isEmpty(accountInfo.getRefreshToken()) || Strings.isEmpty(accountInfo.getAccessToken())) {
                onLogout();
                MmfLogger.reportError(TAG + " caught in limbo state refresh token, forcing logout.", e);
                trackAuthFailureEvent(EVENT_REFRESH_FORCE_LOGOUT, e);
            } else {
                MmfLogger.reportError(TAG + " unable to refresh IDM token.", e);
                trackAuthFailureEvent(EVENT_REFRESH_TOKEN_FAILED, e);
            }
            // Thrown in both branches, so the caller learns the refresh failed even after a forced
            // logout.
            throw UaExceptionConverter.convert(e);
        }
    }

    /**
     * Puts the SDK client token into the Authorization header as client-auth. An SDK error is
     * converted; an empty token is tracked as CLIENT_TOKEN_UNAVAILABLE and thrown without logging
     * the user out.
     */
    @Override
    public synchronized void signAsClient(Connection connection) throws UaException {
        MmfLogger.debug(TAG + " signAsClient");

        String idmClientToken;

        try {
            idmClientToken = uacfIdentitySdk.getCurrentClientToken();
        } catch (UacfApiException ex) {
            throw UaExceptionConverter.convert(ex);
        }

        if (Strings.isEmpty(idmClientToken)) {
            MmfLogger.info(TAG + " signAsClient - we should always have a client token.");
            IllegalStateException e = new IllegalStateException("client token is empty/null");
            trackAuthFailureEvent(EVENT_CLIENT_TOKEN_UNAVAILABLE, e);
            throw new UaException(e);
        }

        connection.setAuthorizationHeader(idmClientToken, "client-auth");
    }

    /**
     * migrateToken does nothing unless legacy tokens are stored. If it throws, the exception
     * propagates and no header is set.
     */
    @Override
    public synchronized void signAsUser(Connection connection) throws UaException {
        MmfLogger.debug(TAG + " signAsUser");

        // first we must attempt migrate.
        migrateToken();

        // The token is read after migration, so a user who has just migrated signs with the new
        // SDK token. An empty cache means there is no usable session: the user is logged out and
        // the call fails before any header is set.
        String idmUserToken = uacfIdentitySdk.getCachedUserToken();
        if (Strings.isEmpty(idmUserToken)) {
            onLogout();
            MmfLogger.info(TAG + " signAsUser - forcing logout because there's no user token cached from sso sdk.");
            IllegalStateException e = new IllegalStateException("user token is empty/null");
            trackAuthFailureEvent(EVENT_USER_TOKEN_UNAVAILABLE, e);
            throw new UaException(e);
        }

        connection.setAuthorizationHeader(idmUserToken, "user-auth");
    }

    /**
     * When an SDK account exists, both its SDK user id and its domain user id must be non-empty;
     * an account with a user id but an empty domain id yields false. Without an SDK account, a
     * stored legacy refresh token alone counts, because the next signAsUser migrates it.
     */
    @Override
    public boolean isAuthenticated() {
        boolean isAuthenticated;
        UacfVerticalAccountInfo accountInfo = uacfIdentitySdk.getCurrentUserAccount();

        if (accountInfo == null) {
            isAuthenticated = isAuthenticatedWithLegacyCredentials();
        } else {
            String accountId = accountInfo.getUacfUserId();
            String mmfId = accountInfo.getDomainUserId();
            isAuthenticated = !Strings.isEmpty(accountId) && !Strings.isEmpty(mmfId);
        }

        return isAuthenticated;
    }

    /**
     * Success and failure are both tracked under EVENT_LOGIN, and SDK errors become UaExceptions.
     * Nothing is stored here, since later signing reads the SDK cache.
     */
    @Override
    public synchronized void login(CharSequence username, CharSequence password) throws UaException {
        try {
            MmfLogger.debug(TAG + " attempting to u&p login with IDM");
            uacfIdentitySdk.login(username.toString(), password.toString());
            trackAuthSuccessEvent(EVENT_LOGIN);
            MmfLogger.debug(TAG + " successfully logged in with IDM");
        } catch (UacfApiException e) {
            MmfLogger.error(TAG + " unable to u&p login with IDM!", e);
            trackAuthFailureEvent(EVENT_LOGIN, e);
            throw UaExceptionConverter.convert(e);
        }
    }

    /**
     * Same flow as login, but with the Facebook provider and the app id, user id and token
     * supplied by the caller.
     */
    public synchronized void loginWithFacebook(String appId, String userId, String accessToken) throws UaException {
        try {
            MmfLogger.debug(TAG + " attempting to facebook login with IDM");
            uacfIdentitySdk.login(UacfSocialNetworkProvider.FACEBOOK, appId, userId, accessToken);

            trackAuthSuccessEvent(EVENT_LOGIN_WITH_FACEBOOK);
            MmfLogger.debug(TAG + " successfully logged in with facebook via IDM");
        } catch (UacfApiException e) {
            MmfLogger.error(TAG + " unable to facebook login with IDM!", e);
            trackAuthFailureEvent(EVENT_LOGIN_WITH_FACEBOOK, e);
            throw UaExceptionConverter.convert(e);
        }
    }

    /////////////////////////////////////////////////
    ///////// linked accounts //////////////////////
    ///////////////////////////////////////////////

    @Override
    public OAuth2Credentials connectWithFacebook(String facebookToken) throws UaException {
        // Links Facebook to the current SDK account using the app id from resources. On success it
        // returns getOAuth2Credentials, which is null when the SDK has no cached user token. SDK
        // errors are wrapped in a new UaException rather than converted.
        try {
            Precondition.isConnected(appContext);
            String loginId = appContext.getString(R.string.facebookAppId);
            connectWithSocialMedia(UacfSocialNetworkProvider.FACEBOOK, loginId, facebookToken);

            trackAuthSuccessEvent(EVENT_CONNECT_WITH_FACEBOOK);

        } catch (UacfApiException e) {
            MmfLogger.error(TAG + " unable to connect with facebook via IDM!", e);
            trackAuthFailureEvent(EVENT_CONNECT_WITH_FACEBOOK, e);
            throw new UaException(e);
        }

        return getOAuth2Credentials();
    }

    @Override
    public Request connectWithFacebook(final String facebookToken, final SaveCallback<OAuth2Credentials> callback) {
        // Runs the blocking connectWithFacebook on executorService and reports through the
        // SaveRequest. On success done gets the credentials and a null error; on failure it gets a
        // null result and the exception. Only UaException is caught and passed to done.
        final SaveRequest<OAuth2Credentials> request = new SaveRequest<>(callback);
        Future<?> future = executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    OAuth2Credentials credentials = connectWithFacebook(facebookToken);
                    request.done(credentials, null);
                } catch (UaException ex) {
                    MmfLogger.error(TAG + " failed to facebook connect.", ex);
                    request.done(null, ex);
                }
            }
        });
        request.setFuture(future);
        return request;
    }

    @Override
    public OAuth2Credentials connectWithTwitter(String token, String secret) throws UaException {
        // Passes the Twitter token and secret to the credential manager. setOAuth2Credentials then
        // only logs, so the returned credentials reach the caller alone.
        OAuth2Credentials result = tokenCredentialManager.updateForSync(InternalTokenCredentialManager.TokenType.TWITTER, token, secret);
        setOAuth2Credentials(result);
        return result;
    }

    @Override
    public Request connectWithTwitter(final String token, final String secret, final SaveCallback<OAuth2Credentials> callback) {
        // Same executor and SaveRequest pattern as the Facebook variant.
        final SaveRequest<OAuth2Credentials> request = new SaveRequest<>(callback);
        Future<?> future = executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    OAuth2Credentials answer = connectWithTwitter(token, secret);
                    request.done(answer, null);
                } catch (UaException e) {
                    UaLog.error("Failed to twitter connect.", e);
                    request.done(null, e);
                }
            }
        });
        request.setFuture(future);
        return request;
    }

    //////////////////////////////////////////
    ////// logout //////////////////////////
    ////////////////////////////////////////

    @Override
    public synchronized void onLogout() {
        // Legacy keys are removed first, so a later signAsUser cannot migrate them back into a
        // session. An SDK logout error is only logged, so the user manager reset and the
        // LogoutEvent still happen. The event is posted only when init received a non-null
        // EventBus.
        MmfLogger.debug(TAG + " logging out user.");
        removeLegacyOAuth2Credentials();
        try {
            uacfIdentitySdk.logout();
        } catch (UacfApiException e) {
            MmfLogger.error(TAG + " unable to logout of IDM!", e);
        }

        userManager.onLogout();

        if (eventBus != null) {
            eventBus.postAsync(new LogoutEvent());
        }
    }

    /////////////////////////////////////////
    ///////// Helper method /////////////////
    /////////////////////////////////////////

    public void updateFacebookAccessToken(String accessToken) throws UacfApiException {
        // Re-links Facebook with a new access token. Unlike connectWithFacebook, it tracks no
        // analytics and lets the SDK exception through unconverted.
        String loginId = appContext.getString(R.string.facebookAppId);
        connectWithSocialMedia(UacfSocialNetworkProvider.FACEBOOK, loginId, accessToken);
    }

    /**
     * Logs around addSocialLink; any UacfApiException reaches the caller unchanged.
     */
    private void connectWithSocialMedia(UacfSocialNetworkProvider socialNetworkProvider, String id, String accessToken) throws UacfApiException {
        MmfLogger.debug(TAG + " attempting to connect with " + socialNetworkProvider);

        uacfIdentitySdk.addSocialLink(socialNetworkProvider, id, accessToken);

        MmfLogger.debug(TAG + "successfully connected with " + socialNetworkProvider + " via IDM");
    }

    /**
     * migrate and exchange legacy oauth 2 token for idm refresh token.
     */
    private void migrateToken() throws UaException {
        // Runs only while a legacy refresh token is stored. The exchanged credentials are saved
        // before the SDK login, so if that login fails the newest refresh token stays for the next
        // attempt. The keys are removed only after both steps succeed.
        if (isAuthenticatedWithLegacyCredentials()) { // means we have legacy tokens OAuth2Credentials
            MmfLogger.info(TAG + " migrateToken - legacy tokens found. begin migration to idm.");

            try {
                // exchange tokens.
                String refreshToken = sharedPreferences.getString(PREF_REFRESH_TOKEN, null);
                OAuth2Credentials legacyCredentials = authenticationService.migrateToken(refreshToken);
                MmfLogger.info(TAG + " exchange tokens success.");

                // save out the access token, refresh token, refresh time to our key value pair.
                saveLegacyOAuth2Credentials(legacyCredentials);

                // login with access token.
                uacfIdentitySdk.loginWithToken(legacyCredentials.getAccessToken());
                MmfLogger.info(TAG + " migration login success.");

                // no failures - remove our legacy credentials.
                removeLegacyOAuth2Credentials();
            } catch (UaException e) {
                // A 401 or 403 from the exchange logs the user out, which also clears the keys and
                // so stops further attempts. Any other UaException leaves the keys in place, and
                // the next signAsUser retries. Either way the failure is tracked and the exception
                // rethrown.
                if (e instanceof UaRequestFailedException && (e.getCode() == UaException.Code.NOT_AUTHENTICATED || e.getCode() == UaException.Code.FORBIDDEN)) {
                    onLogout();
                    MmfLogger.info(TAG + " migrate got 401, must logout");
                    trackAuthFailureEvent(EVENT_MIGRATION_FORCE_LOGOUT, e);
                } else {
                    MmfLogger.info(TAG + " not success but also server did not say to 401 logout something unknown, try again later.");
                }
                trackAuthFailureEvent(EVENT_MIGRATION_FAILURE, e);
                throw e;
            } catch (UacfApiException e) {
                MmfLogger.reportError(TAG + " unable to migrate legacy token to IDM!", e);
                trackAuthFailureEvent(EVENT_LOGIN_WITH_IDM, e);
                throw UaExceptionConverter.convert(e);
            }
            // Reached only when both the exchange and the SDK login succeeded.
            trackAuthSuccessEvent(EVENT_MIGRATE_SUCCESS);
        }
    }

    /**
     * Only the presence of the key is checked, not its value.
     */
    private boolean isAuthenticatedWithLegacyCredentials() {
        return sharedPreferences.contains(PREF_REFRESH_TOKEN);
    }

    /**
     * apply changes the in-memory preferences at once and writes to disk later, so contains sees
     * the new keys straight away.
     */
    private void saveLegacyOAuth2Credentials(OAuth2Credentials legacyCredentials) {
        sharedPreferences.edit()
                .putString(PREF_ACCESS_TOKEN, legacyCredentials.getAccessToken())
                .putString(PREF_REFRESH_TOKEN, legacyCredentials.getRefreshToken())
                .putLong(PREF_REFRESH_TIME, legacyCredentials.getExpiresAt())
                .apply();
    }

    private void removeLegacyOAuth2Credentials() {
        // remove old tokens, just to be safe.
        sharedPreferences.edit()
                .remove(PREF_ACCESS_TOKEN)
                .remove(PREF_REFRESH_TOKEN)
                .remove(PREF_REFRESH_TIME)
                .apply();
    }

    /**
     * Without an analytics manager, the failure is reported through MmfLogger instead of being
     * dropped.
     */
    private void trackAuthFailureEvent(String eventName, Exception ex) {
        if (analyticsManager == null) {
            MmfLogger.reportError(TAG + " unable to send auth failure event to answers!", ex);
        } else {
            analyticsManager.trackAuthenticationFailure(eventName, ex);
        }
    }

    /**
     * Does the same for success, creating a NullPointerException only to carry the report.
     */
    private void trackAuthSuccessEvent(String eventName) {
        if (analyticsManager == null) {
            MmfLogger.reportError(TAG + " unable to send auth success event to answers!", new NullPointerException());
        } else {
            analyticsManager.trackAuthenticationSuccess(eventName);
        }
    }

}
