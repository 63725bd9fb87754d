/*
 * Runs a chained, callback-driven login that starts from either a username and password or an
 * external access token. A credential task gets OAuth tokens, and those tokens are used to fetch
 * the legacy user. updateUserInfo then stores the login info and sets the token, and the SDK
 * current user is fetched next. After that come the legacy user summary, GCM registration and the
 * billing check through Play Services, and the chain ends in onLoginProcessSuccess. Each failing
 * step ends the chain through onLoginProcessFailed, which logs out and reports a FailureReason.
 * Both end points use the callback field set by process().
 */
package com.velvadex.android.auth;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.api.ApiRequest;
import com.velvadex.android.api.data.LoginInfo;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.qualifier.ForApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.user.User;
import com.velvadex.android.dal.user.UserManager;
import com.velvadex.android.dal.user.UserRetriever;
import com.velvadex.android.dal.user.UserSummary;
import com.velvadex.android.event.DataEventBus;
import com.velvadex.android.event.type.LoginEvent;
import com.velvadex.android.mfp.MfpManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.google.GoogleConfig;
import com.velvadex.android.storage.UserInfo;
import com.ua.zenvenix.FetchCallback;
import com.ua.zenvenix.NetworkError;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.internal.gcm.GcmManager;
import com.ua.zenvenix.internal.notifications.NotificationApp;
import com.ua.zenvenix.internal.notifications.registration.NotificationRegistrationManager;
import com.ua.zenvenix.user.CurrentUserRef;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

public class UserLoginProcess {
    /**
     * Tells the caller why login ended. The credential tasks and the SDK user fetch map HTTP
     * codes, exception types or SDK error codes onto these values.
     */
    public static enum FailureReason {
        NO_NETWORK, INTEGRITY, WRONG_PASSWORD, SERVER_ERROR, UNKNOWN
    }
    
    /**
     * Exactly one method of this interface is called when a chain ends, either success or a
     * failure with its reason.
     */
    public static interface LoginProcessCallback {
        public void onSuccess();
        public void onFailure(FailureReason failureReason);
    }
    
    /**
     * Package-visible so the generated inject adapter can assign these fields directly. An
     * instance made with new and never injected has all of them null.
     */
    @Inject @ForApplication Context appContext;
    @Inject PremiumManager premiumManager;
    @Inject DataEventBus legacyEventBus;
    @Inject GoogleConfig googleConfig;
    @Inject MfpManager mfpManager;
    @Inject UserManager legacyUserManager;
    @Inject com.ua.zenvenix.user.UserManager userManager;
    @Inject TokenCredentialRequest tokenCredentialRequest;
    @Inject InternalTokenCredentialRequest internalTokenCredentialRequest;
    @Inject CustomAuthenticationManager authManager;
    @Inject GcmManager gcmManager;
    @Inject NotificationRegistrationManager notificationRegistrationManager;
    @Inject AnalyticsManager analytics;
    
    /**
     * Set by each process() call and read only at the end of the chain, so a second process() call
     * replaces the callback that the first chain will report to.
     */
    private LoginProcessCallback callback;
    
    /**
     * Starts the username and password path, whose first step is the token credential request.
     */
    public void process(String username, String password, LoginProcessCallback callback) {
        this.callback = callback;
        LoginTask loginTask = new LoginTask(username, password);
        loginTask.execute();
    }
    
    /**
     * Starts the external-token path, whose first step is the internal token credential request.
     */
    public void process(String fbAccessToken, LoginProcessCallback callback) {
        this.callback = callback;
        InternalTokenCredentialTask internalTokenCredentialTask = new InternalTokenCredentialTask(fbAccessToken);
        internalTokenCredentialTask.execute();
    }
    
    protected class LoginTask extends ExecutorTask<Void, Void, ApiRequest.MMFAPIResponse>{
        
        private String username;
        private String password;
        
        public LoginTask(String username, String password) {
            this.username = username;
            this.password = password;
        }

        @Override
        protected ApiRequest.MMFAPIResponse onExecute(Void... params) {
            // Only returns the raw response. All classification of success and failure is done in
            // onPostExecute.
            return tokenCredentialRequest.request(username, password);
        }

        @Override
        protected void onPostExecute(ApiRequest.MMFAPIResponse result) {
            if(result.isSuccess()){
                // If successful, first set the user access tokens and get the user info
                TokenCredentialResponse response = (TokenCredentialResponse) result.getData();
                requestLegacyUserInfo(response.getToken(), response.getSecret());
                
            } else {
                //Error was encountered, inform based on the type of error (if we can..)
                MmfLogger.error("LoginTask failed. UserLoginProcess aborted");
                // The order of checks matters. A 401 is tested before the wider 400–599 range, so
                // a 401 maps to WRONG_PASSWORD while a 503 maps to SERVER_ERROR. The exception
                // checks are reached only when the code is outside 400–599: an IOException gives
                // NO_NETWORK, a JsonParseException gives SERVER_ERROR, and anything else gives
                // UNKNOWN.
                if(result.getHttpCode() == 401){
                    // UNAUTHORIZED FailureReason: Wrong email, wrong password or 3rd party error.
                    onLoginProcessFailed(FailureReason.WRONG_PASSWORD);
                }
                
                else if(result.getHttpCode() >= 400 && result.getHttpCode() <=599){
                    // SERVER_ERROR FailureReason: The server returned an error code
                    onLoginProcessFailed(FailureReason.SERVER_ERROR);
                }
                
                else if(result.getException() instanceof IOException){
                    // NO_NETWORK FailureReason: IOException occurred. Generic connection error.
                    onLoginProcessFailed(FailureReason.NO_NETWORK);
                }
                
                else if(result.getException() instanceof JsonParseException){
                    // SERVER_ERROR FailureReason:  The server returned invalid data
                    onLoginProcessFailed(FailureReason.SERVER_ERROR);
                }
                
                else {
                    // UNKNOWN FailureReason: any other error.
                    onLoginProcessFailed(FailureReason.UNKNOWN);
                }
            }
        }
    }
    
    protected class InternalTokenCredentialTask extends ExecutorTask<Void, Void, ApiRequest.MMFAPIResponse>{
        
        private String fbAccessToken;
        
        public InternalTokenCredentialTask(String fbAccessToken) {
            this.fbAccessToken = fbAccessToken;
        }

        @Override
        protected ApiRequest.MMFAPIResponse onExecute(Void... params) {
            // Exchanges the external access token under the provider name "facebook", with null
            // passed as the third argument.
            return internalTokenCredentialRequest.request("facebook", fbAccessToken, null);
        }

        @Override
        protected void onPostExecute(ApiRequest.MMFAPIResponse result) {
            if(result.isSuccess()){
                // If successful, first set the user access tokens and get the user info
                InternalTokenCredentialResponse response = (InternalTokenCredentialResponse) result.getData();
                // From here on this path joins the password path, using the OAuth token and secret
                // from the internal response.
                requestLegacyUserInfo(response.getOauthToken(), response.getOauthTokenSecret());
                
            } else {
                //Error was encountered, inform based on the type of error (if we can..)
                MmfLogger.error("InternalTokenCredentialTask failed. UserLoginProcess aborted");
                // Uses the same classification as LoginTask, so both entry points report the same
                // FailureReason for the same kind of error.
                if(result.getHttpCode() == 401){
                    // UNAUTHORIZED FailureReason: Wrong email, wrong password or 3rd party error.
                    onLoginProcessFailed(FailureReason.WRONG_PASSWORD);
                }
                
                else if(result.getHttpCode() >= 400 && result.getHttpCode() <=599){
                    // SERVER_ERROR FailureReason: The server returned an error code
                    onLoginProcessFailed(FailureReason.SERVER_ERROR);
                }
                
                else if(result.getException() instanceof IOException){
                    // NO_NETWORK FailureReason: IOException occurred. Generic connection error.
                    onLoginProcessFailed(FailureReason.NO_NETWORK);
                }
                
                else if(result.getException() instanceof JsonParseException){
                    // SERVER_ERROR FailureReason:  The server returned invalid data
                    onLoginProcessFailed(FailureReason.SERVER_ERROR);
                }
                
                else {
                    // UNKNOWN FailureReason: any other error.
                    onLoginProcessFailed(FailureReason.UNKNOWN);
                }
            }
        }
    }
    
    /**
     * Forces a refresh instead of using cached data. It passes the new tokens as an override
     * because they are not yet stored in authManager; that happens only later in updateUserInfo.
     * The id argument -1L is passed unchanged.
     */
    private void requestLegacyUserInfo(String authToken, String authSecret){
        UserRetriever userRetriever = new UserRetriever();
        userRetriever.setCallback(new LegacyUserCallback(authToken, authSecret));
        userRetriever.setForceRefresh(true);
        userRetriever.setAuthOverride(authToken, authSecret);
        userRetriever.execute(-1L);
    }
    
    /**
     * Carries the tokens along so they can be stored once the user has loaded. If loading fails,
     * they are never stored.
     */
    protected class LegacyUserCallback implements UserManager.UserCallback{
        
        private String authToken;
        private String authSecret;
        
        public LegacyUserCallback(String authToken, String authSecret){
            this.authToken = authToken;
            this.authSecret = authSecret;
        }

        @Override
        public void onDataReceived(User data) {
            updateUserInfo(authToken, authSecret, data);
        }

        @Override
        public void onDataError(int error) {
            // Every error code from the legacy user fetch collapses to UNKNOWN.
            MmfLogger.error("LegacyUserCallback failed. UserLoginProcess aborted");
            onLoginProcessFailed(FailureReason.UNKNOWN);
        }
    }
    
    /**
     * The order matters. The login info and the OAuth1 token are saved before fetchUser, so the
     * CurrentUserRef fetch and the later summary lookup through UserInfo.getUserIdAsLong() see the
     * new user.
     */
    private void updateUserInfo(String authToken, String authSecret, User user) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.isLoggedIn = true;
        loginInfo.userId = user.getUserId();
        loginInfo.username = user.getUsername();
        // The password field is filled with the user's password hash, not the password that was
        // typed.
        loginInfo.password = user.getPasswordHash();
        loginInfo.age = user.getAge();
        loginInfo.sex = user.getSex();
        loginInfo.measurementUnits = user.getUnits();
        UserInfo.setLoginInfo(loginInfo);
        
        authManager.setOauth1Token(authToken, authSecret);
        
        userManager.fetchUser(new CurrentUserRef(), new FetchUaSdkUserCallback());
    }
    
    protected class FetchUaSdkUserCallback implements FetchCallback<com.ua.zenvenix.user.User>{

        @Override
        public void onFetched(com.ua.zenvenix.user.User uaUser, UaException exception) {
            // A null exception is the only success signal, and uaUser itself is not read.
            if(exception == null){
                updateLegacyUserSummary();
            }
            else{
                MmfLogger.error("Unable to get current user", exception);
                // Network errors are handled first. A 401 gives WRONG_PASSWORD and any other
                // response code gives SERVER_ERROR. The returns keep these errors out of the
                // code-based mapping below.
                if (exception instanceof NetworkError) {
                    NetworkError networkError = (NetworkError) exception;
                    int responseCode = networkError.getResponseCode();
                    if (responseCode == 401) {
                        onLoginProcessFailed(FailureReason.WRONG_PASSWORD);
                        return;
                    }

                    onLoginProcessFailed(FailureReason.SERVER_ERROR);
                    return;
                }

                // For all other exceptions, NOT_AUTHENTICATED maps to WRONG_PASSWORD, UNKNOWN maps
                // to NO_NETWORK, and every other code maps to UNKNOWN.
                UaException.Code code = exception.getCode();
                if(code == UaException.Code.NOT_AUTHENTICATED){
                    onLoginProcessFailed(FailureReason.WRONG_PASSWORD);
                }
                else if(code == UaException.Code.UNKNOWN){
                    onLoginProcessFailed(FailureReason.NO_NETWORK);
                }
                else{
                    onLoginProcessFailed(FailureReason.UNKNOWN);
                }
            }
        }
    }
    
    private void updateLegacyUserSummary(){
        // mfpManager is loaded first. The summary is then requested for the user id that
        // updateUserInfo stored, with true passed as the second argument.
        mfpManager.load();
        legacyUserManager.getUserSummary(UserInfo.getUserIdAsLong(), true, new UserSummaryCallback());
    }
    
    protected class UserSummaryCallback implements UserManager.UserSummaryCallback{

        @Override
        public void onDataReceived(UserSummary data) {
            // Register for GCM, then continue with billing services
            updateGcmRegistration();
            // Tracking runs right after the GCM task is started, not after it finishes. The class
            // name recorded is this inner callback's name.
            analytics.trackLoginSuccess(buildTrackLoginInitDimensions(data), getClass().getName());
        }

        @Override
        public void onDataError(int error) {
            MmfLogger.error("UserSummaryCallback failed. UserLoginProcess aborted");
            onLoginProcessFailed(FailureReason.UNKNOWN);
        }
    }
    
    private void updateGcmRegistration(){
        new MyUpdateGcmRegistrationTask().execute();
    }
    
    private class MyUpdateGcmRegistrationTask extends ExecutorTask<Void, Void, Void> {
        
        @Override
        protected Void onExecute(Void... params){
            // A UaException here is only logged, and onPostExecute still moves on to billing, so a
            // failed GCM registration does not fail the login.
            try {
                NotificationApp notificationApp = NotificationApp.parse(appContext.getString(R.string.gcm_consumer));
                gcmManager.enableGcmNotifications(notificationApp, UserInfo.getUserId(), appContext.getResources().getString(R.string.googleApiProjectId), notificationRegistrationManager);
            } catch (UaException ex) {
                MmfLogger.error("Could not register app/device for GCM Notifications", ex);
            }
            
            return null;
        }

        @Override
        protected void onPostExecute(Void data) {
            // Billing is started only after the registration attempt has returned, whatever its
            // outcome.
            updateBillingServices();
        }
    }
    
    private void updateBillingServices() {
        // Connect to Play Services only when billing is supported; otherwise finish right away.
        if(premiumManager.isBillingSupported()){
            // Both outcomes of this connection end the login with success, so billing problems
            // never fail it.
            googleConfig.connectToPlayServices(new PlayServicesConnectionListener(), GoogleConfig.ConnectionType.CONFIG);
        }
        else{
            onLoginProcessSuccess();
        }
    }
    
    /**
     * Both branches dispose of googleConfig before reporting. A connection error only shows a long
     * toast and logs, then still reports success.
     */
    protected class PlayServicesConnectionListener implements GoogleConfig.ConnectionListener{
        
        @Override
        public void onConnected() {
            googleConfig.dispose();
            onLoginProcessSuccess();
        }

        @Override
        public void onConnectionError() {
            MmfLogger.error("PlayServicesConnectionListener failed. Moving on...");
            googleConfig.dispose();
            Toast.makeText(appContext, R.string.iabLoadError, Toast.LENGTH_LONG).show();
            onLoginProcessSuccess();
        }
    }
    
    private void onLoginProcessSuccess() {
        // The LoginEvent is sent on the bus before the caller's onSuccess runs.
        legacyEventBus.dispatch(new LoginEvent());
        callback.onSuccess();
    }
    
    private void onLoginProcessFailed(FailureReason failureReason) {
        // Logs out first so that a token set earlier in the chain, for example in updateUserInfo,
        // does not stay active after a failed login. It also runs on failures that happen before
        // any token was stored.
        authManager.onLogout();
        callback.onFailure(failureReason);
    }
    
    /**
     * Builds the analytics dimensions from the summary. A null summary gives an empty map, and the
     * user id is stored as a string.
     */
    private HashMap<String, Object> buildTrackLoginInitDimensions(UserSummary userSummary) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        
        if (userSummary != null) {
            params.put("current-age", userSummary.getAge());
            params.put("gender", userSummary.getSex());
            params.put("registration-date", userSummary.getCreateDate());
            params.put("total-mileage", userSummary.getWorkoutsTotalDistance());
            params.put("total-workouts", userSummary.getWorkoutsTotalNumber());
            params.put("user-id", userSummary.getUserId().toString());
            params.put("height", userSummary.getHeight());
            params.put("weight", userSummary.getWeight());
        }
        
        return params;
    }
}
