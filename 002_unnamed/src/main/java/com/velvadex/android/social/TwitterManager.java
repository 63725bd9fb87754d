/*
 * Connects the app to Twitter through twitter4j: it signs the user in with OAuth, keeps the access
 * token, posts messages, shares workouts and lists followers. Sign-in runs in three steps.
 * ensurePublishToken starts MyRequestTokenTask, which clears old tokens and opens TwitterLogin
 * with an authorization URL. MyReceiveTokenTask then trades the callback URL's verifier for an
 * access token, and MyUpdateSocialTokensTask hands that token to the credential manager and saves
 * it in preferences. The client and token live in static fields shared by every instance, and
 * hasPublishToken and getTwitter4j reload them from the "twitterAuth" preferences whenever they
 * are null.
 */
package com.velvadex.android.social;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.velvadex.android.activity.TwitterLogin;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.workouts.ShareWorkoutRetriever;
import com.velvadex.android.social.SocialManager.ShareWorkoutCallback;
import com.velvadex.android.social.SocialManager.SocialEnsurePublishHandler;
import com.velvadex.android.social.SocialManager.SocialRemoveTokensHandler;
import com.velvadex.android.social.SocialManager.SocialShareMessageHandler;
import com.velvadex.android.social.SocialManager.SocialShareWorkoutHandler;
import com.velvadex.android.storage.UserInfo;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.FetchCallback;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.authentication.InternalTokenCredentialManager;
import com.ua.zenvenix.authentication.InternalTokenCredentialManager.TokenType;
import com.ua.zenvenix.internal.ImageUrlImpl;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserImpl;
import com.ua.zenvenix.user.UserListImpl;
import com.ua.zenvenix.workout.Workout;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import twitter4j.IDs;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

@Singleton
public class TwitterManager {

    /**
     * Request code that MyRequestTokenTask passes to HostActivity.show when it opens TwitterLogin.
     */
    public static final int TWITTER_OAUTH_REQUEST_CODE = 101;

    private static final String TWITTER_CALLBACK_SCHEME = "mmftwitter";

    private static final String PREF_KEY_OAUTH_SECRET = "oauthSecret";

    /**
     * Query parameter of the callback URL that carries the verifier, which is exchanged for the
     * access token.
     */
    private static final String URL_TWITTER_OAUTH_VERIFIER = "oauth_verifier";

    private static final String PREF_NAME = "twitterAuth";

    private static final String PREF_KEY_OAUTH_TOKEN = "oauthToken";

    /**
     * Static, so every TwitterManager and task shares one client. Null means getTwitter4j must
     * rebuild it on its next use.
     */
    private static Twitter twitterInstance;

    /**
     * Cached token. Null means it is not loaded yet or was cleared, and hasPublishToken then
     * checks preferences again.
     */
    private static AccessToken accessToken;

    @Inject
    InternalTokenCredentialManager internalTokenCredentialManager;

    @Inject
    AppConfig appConfig;

    @Inject
    AuthenticationManager authManager;

    @Inject
    AnalyticsManager analytics;

    /**
     * Providers rather than plain instances, so each sign-in or share gets a new task or
     * retriever; TwitterManager$$InjectAdapter fills these fields.
     */
    @Inject Provider<MyRequestTokenTask> requestTokenTaskProvider;
    @Inject Provider<ShareWorkoutRetriever> shareWorkoutRetrieverProvider;

    /**
     * Loads the token lazily. If the cache is empty, it reads the token and secret from
     * preferences, and only when both are present does it cache an AccessToken and make sure the
     * client exists. A saved token without a secret counts as no token.
     */
    public boolean hasPublishToken()
    {
        if (accessToken == null)
        {
            SharedPreferences sp = getPreferences();
            String oauthToken = sp.getString(PREF_KEY_OAUTH_TOKEN, null);
            String oauthSecret = sp.getString(PREF_KEY_OAUTH_SECRET, null);
            if (oauthToken != null && oauthSecret != null)
            {
                accessToken = new AccessToken(oauthToken, oauthSecret);
                // When getTwitter4j has to create the client, it also applies the saved token to
                // it.
                twitterInstance = getTwitter4j();
            }
            else
                return false;
        }

        return true;
    }

    /**
     * Makes sure that there is a stored access token.
     * Starts the Twitter login flow if there is none and returns false.
     * 
     * @return Returns true if an access token is available, returns false and starts the login flow otherwise
     */
    protected boolean ensurePublishToken(Fragment fragment)
    {
        // A false return only means the login flow has been started; the token arrives later
        // through the receive and update tasks.
        if (!hasPublishToken())
        {
            MyRequestTokenTask requestTokenTask = requestTokenTaskProvider.get();

            requestTokenTask.execute(fragment);
            return false;
        }

        return true;
    }

    /**
     * @return Returns true if an access token is available and the share was requested, false otherwise
     */
    public boolean shareWorkout(Workout workout, String caption, SocialShareWorkoutHandler responseHandler)
    {
        // With no token, nothing is sent and the handler is never called; the caller learns this
        // only from the false return.
        boolean result = hasPublishToken();
        if (result)
        {
            requestShareWorkout(workout, caption, responseHandler);
        }

        return result;
    }

    /**
     * Does nothing, and calls no handler, when no token is stored.
     */
    public void shareMessage(String msg, String link, SocialShareMessageHandler responseHandler) {
        if (hasPublishToken())
        {
            Twitter twitter = getTwitter4j();
            
            MySendUpdateTask msut = new MySendUpdateTask(twitter, msg, link, responseHandler);
            msut.execute();
        }          
    }


    /**
     * This method does not check for a token first. Twitter and state errors inside the task reach
     * the callback as a UaException with code UNKNOWN.
     */
    public void getFriends(FetchCallback<EntityList<User>> fetchCallback)
    {
        Twitter twitter = getTwitter4j();

        MyFollowerListTask followerTask = new MyFollowerListTask(twitter, fetchCallback);
        followerTask.execute();
    }

    /**
     * Clears shared preferences
     */
    public void removeTokens(SocialRemoveTokensHandler responseHandler)
    {
        // Clears when a token exists, or always when no handler is given; MyRequestTokenTask uses
        // that second case to force a clean state. hasPublishToken may first load the token from
        // preferences only for it to be cleared here.
        if (hasPublishToken() || responseHandler == null)
        {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.remove(PREF_KEY_OAUTH_TOKEN);
            editor.remove(PREF_KEY_OAUTH_SECRET);
            // Auto-posting on start, on interval and on finish is switched off together with the
            // token.
            UserInfo.setSocialPostOnFinish(SocialNetwork.TWITTER, false);
            UserInfo.setSocialPostOnInterval(SocialNetwork.TWITTER, false);
            UserInfo.setSocialPostOnStart(SocialNetwork.TWITTER, false);
            // apply updates the in-memory preferences at once, so a rebuild in getTwitter4j below
            // already finds no saved token.
            editor.apply();

            // make sure other places are unauthenticated as well
            Twitter twitter = getTwitter4j();
            // The token is removed and the client shut down, then the static field is nulled, so
            // the next getTwitter4j call sets up the client again from the now empty preferences.
            twitter.setOAuthAccessToken(null);
            accessToken = null;
            twitter.shutdown();
            twitterInstance = null;
        }

        if (responseHandler != null)
        {
            // Called whether or not anything was cleared, so a caller with no stored token still
            // gets success.
            responseHandler.onSuccess();
        }
    }

    /**
     * Takes a new retriever from the provider for each share, passes the host, the workout and the
     * caption, and forwards the retriever's result through MyShareWorkoutShareWorkoutCallback.
     */
    private void requestShareWorkout(Workout workout, String caption, SocialShareWorkoutHandler responseHandler) {
        // Request has code to retrieve data from the server
        ShareWorkoutRetriever swr = shareWorkoutRetrieverProvider.get();
        swr.setParams(appConfig.getHostCanon(), workout, false, true, caption);
        swr.setCallback(new MyShareWorkoutShareWorkoutCallback(responseHandler));
        swr.execute();
    }

    /**
     * Returns the shared Twitter instance, setting the consumer and any
     * stored access token on first use.
     * 
     */
    protected Twitter getTwitter4j()
    {
        // The client is built only while the field is null; later calls return it unchanged, even
        // if the saved token has changed since.
        if (twitterInstance == null)
        {
            // TwitterFactory.getSingleton returns the same twitter4j object each time, so after
            // removeTokens nulls the field, this yields an object whose consumer is already set.
            twitterInstance = TwitterFactory.getSingleton();

            // setOAuthConsumer throws IllegalStateException when the consumer is already set,
            // which is the case on every rebuild after the first; the exception is logged and the
            // existing consumer is kept.
            try
            {
                twitterInstance.setOAuthConsumer(appConfig.getTwitterConsumerKey(), appConfig.getTwitterConsumerSecret());

            }
            catch (IllegalStateException e)
            {
                MmfLogger.debug("TwitterHandler Attempt to setOAuthConsumer a second time");
            }

            SharedPreferences sp = getPreferences();
            String oauthToken = sp.getString(PREF_KEY_OAUTH_TOKEN, null);
            String oauthSecret = sp.getString(PREF_KEY_OAUTH_SECRET, null);

            // Both values must be present. If either is missing, the client stays without an
            // access token and accessToken is left as it was.
            if (oauthToken != null && oauthSecret != null)
            {
                accessToken = new AccessToken(oauthToken, oauthSecret);
                twitterInstance.setOAuthAccessToken(accessToken);
            }
        }

        return twitterInstance;
    }

    /**
     * Loads the signed-in user's followers and turns each one into an app User with a display name
     * and profile photos.
     */
    private class MyFollowerListTask extends ExecutorTask<Void, Void, UaException> {
        private UserListImpl userList = null;
        private Twitter twitter;
        final FetchCallback<EntityList<User>> fetchCallback;

        public MyFollowerListTask(Twitter twitter, FetchCallback<EntityList<User>> fetchCallback) {
            this.twitter = twitter;
            this.fetchCallback = fetchCallback;

            if(userList == null)
                userList = new UserListImpl();
        }

        @Override
        protected UaException onExecute(Void... params) {
            UaException exception = null;
            IDs followerIdList;

            try {
                // The cursor -1 asks for the first page of follower IDs of the account returned by
                // getId.
                followerIdList = twitter.getFollowersIDs(twitter.getId(), -1);

                long[] IDs = followerIdList.getIDs();
                MmfLogger.debug("TwitterManager Number of twitter followers" + IDs.length);
                // Makes one showUser network call per follower: with 3 IDs this task makes 5 calls
                // in all, counting getId and getFollowersIDs.
                for(long id: IDs){
                    twitter4j.User userRetrieved = twitter.showUser(id);

                    //added to userList for passing to FollowersListFragment:
                    UserImpl temp = new UserImpl();
                    temp.setDisplayName(userRetrieved.getName());

                    // Twitter's mini, normal and bigger profile image URLs fill the small, medium
                    // and large sizes.
                    ImageUrlImpl imageUrl = ImageUrlImpl.getBuilder()
                            .setSmall(userRetrieved.getMiniProfileImageURLHttps())
                            .setMedium(userRetrieved.getProfileImageURLHttps())
                            .setLarge(userRetrieved.getBiggerProfileImageURLHttps())
                            .build();
                    temp.setUserProfilePhoto(imageUrl);

                    userList.add(temp);
                }
            } catch (TwitterException te) {
                MmfLogger.error("TwitterManager Exception getting Twitter contacts"+te);
                // A failure after some users were already added still returns an exception, so
                // onPostExecute passes null instead of the partial list.
                exception = new UaException(UaException.Code.UNKNOWN);
            } catch (IllegalStateException ex) {
                MmfLogger.debug("TwitterManager Exception trying to access Twitter without going through normal login, should proceed normally");
                exception = new UaException(UaException.Code.UNKNOWN);
            }

            return exception;
        }

        @Override
        protected void onPostExecute(UaException result)
        {
            // A null result means no exception was caught, so the full list is delivered.
            if (result == null)
            {
                fetchCallback.onFetched(userList, null);
            }
            else
            {
                fetchCallback.onFetched(null, result);
            }
        }
    }

    /**
     * Posts one status update. The result is true unless twitter4j threw a TwitterException.
     */
    private class MySendUpdateTask extends ExecutorTask<Void, Void, Boolean> {
        private SocialShareMessageHandler handler;
        private Twitter twitter;
        private String message;
        private String url;

        public MySendUpdateTask(Twitter twitter, String message, String url, SocialShareMessageHandler handler) {
            this.twitter = twitter;
            this.message = message;
            this.url = url;
            this.handler = handler;
        }

        @Override
        protected Boolean onExecute(Void... params) {
            boolean success = true;

            try {
                // With a url, the message and url are joined by one space, so "Ran 5k" and "U"
                // give "Ran 5k U"; with a null url, only the message is posted.
                if(url == null)
                    twitter.updateStatus(message);
                else
                    twitter.updateStatus(String.format("%s %s", message, url));
            } catch (TwitterException e) {
                success = false;
                MmfLogger.warn("TwitterManager MySendUpdateTask failed to send update", e);
            }
            return success;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // With a null handler, the outcome is dropped silently.
            if (result && handler != null)
            {
                handler.onSuccess();
            }
            else if (handler != null)
            {
                handler.onFailure("TwitterManager MySendUpdateTask onPostExecute - failed to send update");
            }
        }
    }

    /**
     * Second step of sign-in: turns the callback URL from the login page into an access token.
     * setResponseHandler must be called before execute, because onPostExecute reports to the
     * handler without a null check.
     */
    public static class MyReceiveTokenTask extends ExecutorTask<String, Void, AccessToken> {
        private SocialEnsurePublishHandler responseHandler;

        @Inject TwitterManager twitterManager;

        public void setResponseHandler(SocialEnsurePublishHandler responseHandler)
        {
            this.responseHandler = responseHandler;
        }

        @Override
        protected AccessToken onExecute(String... url) {
            AccessToken accessToken = null;

            if (url[0] != null && url[0].startsWith(TWITTER_CALLBACK_SCHEME))
            {
                Uri uri = Uri.parse(url[0]);
                String verifier = uri.getQueryParameter(URL_TWITTER_OAUTH_VERIFIER);

                try
                {
                    // The verifier is exchanged on the shared client, the same object that asked
                    // for the request token in MyRequestTokenTask.
                    Twitter twitter = twitterManager.getTwitter4j();

                    // this is a blocking network call
                    accessToken = twitter.getOAuthAccessToken(verifier);
                }
                catch (TwitterException ex)
                {
                    MmfLogger.error("TwitterManager failed to extract oauth tokens.", ex);
                }
            }

            return accessToken;
        }

        @Override
        protected void onPostExecute(AccessToken accessToken)
        {
            if (accessToken != null)
            {
                // A token from Twitter is not yet success for the caller: the handler hears
                // success only after MyUpdateSocialTokensTask has stored the token.
                twitterManager.sendSocialTokensToServer(accessToken, responseHandler);
            }
            else
            {
                responseHandler.onFailed("TwitterManager failed to send token to server.");
            }
        }

        @Override
        protected void onException(Exception e)
        {
            // Only logs the exception; the response handler is not told, so the caller gets no
            // result in this case.
            MmfLogger.debug("TwitterManager Exception getting OAuth access token");
        }
    }


    /**
     * Third step of sign-in, started from MyReceiveTokenTask.onPostExecute with the token Twitter
     * returned.
     */
    private void sendSocialTokensToServer(AccessToken accessToken, SocialEnsurePublishHandler responseHandler) {
        MyUpdateSocialTokensTask musts = new MyUpdateSocialTokensTask(accessToken, responseHandler);
        musts.execute();
    }

    /**
     * An inner, non-static class, so it uses the injected credential manager, getTwitter4j and
     * getPreferences of the TwitterManager that created it.
     */
    public class MyUpdateSocialTokensTask extends ExecutorTask<Void, Void, Exception>
    {
        private AccessToken accessToken;
        private SocialEnsurePublishHandler responseHandler;

        public MyUpdateSocialTokensTask(AccessToken accessToken, SocialEnsurePublishHandler responseHandler) {
            this.accessToken = accessToken;
            this.responseHandler = responseHandler;
        }

        @Override
        protected Exception onExecute(Void... params) {
            Exception exception = null;
            try
            {
                // The token goes to the credential manager first. If that throws, nothing is set
                // on the client or saved locally, and the handler gets onFailed.
                internalTokenCredentialManager.updateForSync(TokenType.TWITTER, accessToken.getToken(), accessToken.getTokenSecret());

                Twitter twitter = getTwitter4j();

                // BIG HACK ALERT. Directly accessing Twitter4j object from another Thread
                twitter.setOAuthAccessToken(accessToken);
                // Saved under the keys that hasPublishToken and getTwitter4j read. The static
                // accessToken is not set here; hasPublishToken fills it from these preferences the
                // next time it finds the field null.
                SharedPreferences.Editor editor = getPreferences().edit();
                editor.putString(PREF_KEY_OAUTH_TOKEN, accessToken.getToken());
                editor.putString(PREF_KEY_OAUTH_SECRET, accessToken.getTokenSecret());
                editor.apply();
            }
            catch (Exception ex)
            {
                // Any exception, including one from the credential manager, becomes the task's
                // result instead of leaving onExecute.
                exception = ex;
            }

            return exception;
        }

        @Override
        protected void onPostExecute(Exception ex)
        {
            if (ex == null)
            {
                // Call the response handler's success method
                responseHandler.onSuccess();
            }
            else
            {
                responseHandler.onFailed("TwitterManager - MyUpdateSocialTokensTask - failed to save to server.");
                MmfLogger.error("TwitterManager - MyUpdateSocialTokensTask - failed to save to server.", ex);
            }
        }
    }

    /**
     * Every read and write of the OAuth keys goes through this private preferences file.
     * BaseApplication.context must be set before any method here runs.
     */
    private SharedPreferences getPreferences()
    {
        return BaseApplication.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * First step of sign-in: gets an OAuth request token and opens TwitterLogin. The fragment is
     * the only argument, and it is kept for onPostExecute.
     */
    public static class MyRequestTokenTask extends ExecutorTask<Fragment, Void, RequestToken> {
        private Fragment fragment;

        @Inject TwitterManager twitterManager;

        @Override
        protected RequestToken onExecute(Fragment... fragments) {
            RequestToken requestToken = null;
            this.fragment = fragments[0];

            try
            {
                // remove any old tokens to make sure there is no bad state
                twitterManager.removeTokens(null);

                requestToken = twitterManager.getTwitter4j().getOAuthRequestToken(TWITTER_CALLBACK_SCHEME + "://" + "oauth");
            }
            catch (TwitterException ex)
            {
                MmfLogger.error("TwitterManager failed to getOAuthRequestToken", ex);
            }

            return requestToken;
        }

        @Override
        protected void onPostExecute(RequestToken result) {
            // If the fragment no longer has an activity, nothing is shown and the request token is
            // dropped.
            if (fragment.getActivity() == null) {
                return;
            }
            // Both branches cast the activity to HostActivity and pass TWITTER_OAUTH_REQUEST_CODE.
            // Only the authentication URL differs, and it is null when no request token was
            // obtained.
            if (result != null) {
                ((HostActivity)fragment.getActivity()).show(TwitterLogin.class,
                        TwitterLogin.createArgs(result.getAuthenticationURL()), fragment, TwitterManager.TWITTER_OAUTH_REQUEST_CODE);
            } else {
                // If the request token fails, show login without an authentication URL
                ((HostActivity)fragment.getActivity()).show(TwitterLogin.class, TwitterLogin.createArgs(null), fragment, TwitterManager.TWITTER_OAUTH_REQUEST_CODE);
            }
        }
    }

    // Forwards the share workout result to the response handler
    private class MyShareWorkoutShareWorkoutCallback implements ShareWorkoutCallback
    {
        private SocialShareWorkoutHandler responseHandler;

        public MyShareWorkoutShareWorkoutCallback(SocialShareWorkoutHandler responseHandler)
        {
            this.responseHandler = responseHandler;
        }

        @Override
        public void onDataReceived(Boolean data)
        {
            // A null result and a false result both count as failure.
            if (data != null && data)
            {
                responseHandler.onSuccess();
            }
            else
            {
                responseHandler.onFailed("TwitterManager MyShareWorkoutShareWorkoutCallback - no data received");
            }
        }

        @Override
        public void onDataError(int responseCode)
        {
            // The server's response code is appended to the failure message, so the handler can
            // see which error occurred.
            responseHandler.onFailed("TwitterManager MyShareWorkoutShareWorkoutCallback - data error. response code " + responseCode);
        }
    }

}
