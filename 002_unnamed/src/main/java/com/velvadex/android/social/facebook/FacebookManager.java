package com.velvadex.android.social.facebook;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.social.SocialNetwork;
import com.velvadex.android.storage.UserInfo;
import com.velvadex.android.dal.CoroutineTask;
import unnamed.DispatcherProvider;
import unnamed.ActivityTypeException;
import com.ua.zenvenix.internal.Precondition;

import com.fennora.identity.sdk.model.UacfApiException;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Facebook Manager <br/><br/>
 * To login to Facebook, simply call {@link FacebookManager#login(FacebookActivityRegistration, SocialManager.SocialLoginHandler)} <br/>
 * If you need an accessToken, see {@link FacebookManager#getAccessToken()}.
 */
public class FacebookManager
{
	/**
	 * Read permissions requested at login. They must cover the fields in USER_FIELDS, or the Graph
	 * response comes back without them.
	 */
	private static final List<String> LOGIN_PERMISSIONS = Arrays.asList("public_profile", "user_birthday", "user_age_range", "email", "user_gender", "user_friends");
	/**
	 * hasPublishToken and the publish callback need the token to hold every entry in this list,
	 * checked with containsAll.
	 */
	public static final List<String> PUBLISH_PERMISSIONS = Arrays.asList("publish_actions");

	/**
	 * Sent as the "fields" parameter of the me request. The keys read in
	 * MyLoginInfoGraphUserCallback must be named here.
	 */
	private static final String USER_FIELDS = "id, first_name, last_name, name, birthday, email, gender";

	@Inject
	FacebookSdkWrapper facebookSdkWrapper;

	@Inject
	AppConfig appConfig;

	@Inject
	DispatcherProvider dispatcherProvider;

	@Inject
	AuthenticationManager authenticationManager;

	/**
	 * At most one token upload runs at a time. The task clears this field when it finishes or
	 * fails, which lets a later upload start.
	 */
	private MySendTokenToServerTask sendTokenToServerTask;

	@Inject
	public FacebookManager()
	{
	}

	private Collection<String> getPermissions()
	{
		return facebookSdkWrapper.getPermissions();
	}

	/**
	 * Checks if the user is already logged in to Facebook
	 *
	 * @return boolean
	 */
	private boolean isLoggedIn()
	{
		return facebookSdkWrapper.getAccessToken() != null;
	}

	/**
	 * Sends a request to facebook to get current user login info
	 *
	 * @param responseHandler - to receive updates upon completion, use {@link SocialManager.SocialLoginHandler}
	 */
	private void requestLoginInfo(SocialManager.SocialLoginHandler responseHandler)
	{
		// getAccessToken() may return null here. This method is only reached after a login success
		// in which getPermissions() was non-null.
		GraphRequest request = GraphRequest.newMeRequest(getAccessToken(),
				new MyLoginInfoGraphUserCallback(responseHandler));

		Bundle parameters = new Bundle();
		parameters.putString("fields", USER_FIELDS);
		request.setParameters(parameters);
		request.executeAsync();
	}

	/**
	 * Uploads the Facebook token to the server off the main thread. A server failure is stored
	 * rather than thrown, so the handler hears about it in onSuccess.
	 */
	private class MySendTokenToServerTask extends CoroutineTask<Void, Void>
	{
		private String token;
		private SocialManager.SocialEnsurePublishHandler socialEnsurePublishHandler;
		private UacfApiException exception;

		private MySendTokenToServerTask(String token, SocialManager.SocialEnsurePublishHandler socialEnsurePublishHandler)
		{
			super(dispatcherProvider);
			this.token = token;
			this.socialEnsurePublishHandler = socialEnsurePublishHandler;
		}

		@Override
		public void clear()
		{
			// Dropping the handler and nulling the outer field lets sendSocialTokensToServer start
			// a new task later.
			super.clear();
			socialEnsurePublishHandler = null;
			sendTokenToServerTask = null;
		}

		@Nullable
		@Override
		public Object doWork(@Nullable Void input, @NotNull Continuation<? super Void> $completion)
		{
			try
			{
				authenticationManager.updateFacebookAccessToken(token);
			}
			catch (UacfApiException e)
			{
				this.exception = e;
			}

			return null;
		}

		@Override
		public void onError(@NotNull Exception exception)
		{
			// An error here is reported to the handler as a failure before clearing.
			socialEnsurePublishHandler.onFailed(exception.getMessage());
			clear();
		}

		@Override
		public void onSuccess(@Nullable Void output)
		{
			// doWork returns normally even when the server call fails, so the stored exception is
			// what tells the two outcomes apart.
			if (exception == null)
			{
				socialEnsurePublishHandler.onSuccess();
			}
			else
			{
				socialEnsurePublishHandler.onFailed(exception.getMessage());
			}

			clear();
		}
	}

	/**
	 * Checks if the current token has the necessary permissions to post on behalf of the user.
	 * If not asks for them and posts the updated token to the broker
	 *
	 * @param reg             - FacebookActivityRegistration for the Facebook Callback Manager to have a hosting context
	 * @param responseHandler - to receive updates upon completion, use {@link SocialManager.SocialEnsurePublishHandler}
	 */
	public void ensurePublishToken(final FacebookActivityRegistration reg,
								   final SocialManager.SocialEnsurePublishHandler responseHandler)
	{
		// The token is refreshed first so that the permission check runs against the latest
		// grants. The check still runs when the refresh fails.
		AccessToken.AccessTokenRefreshCallback r = new MyAccessTokenRefreshCallback(reg, responseHandler);
		facebookSdkWrapper.refreshAccessToken(r);
	}

	protected AccessToken getAccessToken()
	{
		MmfLogger.debug("FacebookManager FB AccessToken request");
		return facebookSdkWrapper.getAccessToken();
	}

	/**
	 * Checks if the Facebook user is logged in and has the publishToken
	 *
	 * @return boolean - true if it does, false if not
	 */
	public boolean hasPublishToken()
	{
		// Short-circuit evaluation keeps getPermissions() from being called on a null token.
		return isLoggedIn() && getAccessToken().getPermissions().containsAll(PUBLISH_PERMISSIONS);
	}

	public void login(final FacebookActivityRegistration reg, final SocialManager.SocialLoginHandler responseHandler) throws ActivityTypeException
	{
		MmfLogger.info("FacebookManager.login() called");
		// Precondition.isConnected is called with the fragment's context before any callback is
		// registered. A registration whose fragment is not yet attached may have a null context.
		Precondition.isConnected(reg.fragment.getContext());

		FacebookCallback<LoginResult> loginCallback = new MyLoginStatusCallback(responseHandler);
		// The wrapper keeps the most recently registered callback, so login and publish flows
		// running at once would replace each other's handlers.
		facebookSdkWrapper.registerCallback(loginCallback);
		facebookSdkWrapper.logInWithReadPermissions(reg, LOGIN_PERMISSIONS);
	}

	/**
	 * Creates a FacebookActivityRegistration for an activity to interact with facebook,
	 * adding the FacebookManagerFragmentHelper to the activity if it is not there yet.
	 *
	 * @param hostActivity - HostActivity that will hold the FacebookManagerFragmentHelper where the call backs are handled.
	 * @return FacebookActivityRegistration necessary for logins and calls with facebook.
	 */
	public FacebookActivityRegistration registerActivityForSocial(HostActivity hostActivity)
	{
		FacebookActivityRegistration reg = new FacebookActivityRegistration();
		// The tag lets one helper fragment per activity be reused across calls instead of stacking
		// duplicates.
		reg.fragment = (FacebookManagerFragmentHelper) hostActivity.getSupportFragmentManager().findFragmentByTag(
				"FacebookManagerFragment");
		if (reg.fragment == null)
		{
			reg.fragment = new FacebookManagerFragmentHelper();
			// The commit is asynchronous, so the new fragment is not attached when this method
			// returns.
			hostActivity.getSupportFragmentManager().beginTransaction()
					.add(reg.fragment, "FacebookManagerFragment").commit();
		}
		return reg;
	}

	/**
	 * Logs out from Facebook and clears tokens.
	 */
	public void removeTokens(SocialManager.SocialRemoveTokensHandler responseHandler)
	{
		// The post-on-start, interval and finish flags are reset only when a token existed. The
		// handler is notified in both cases.
		if (isLoggedIn())
		{
			facebookSdkWrapper.logOut();
			UserInfo.setSocialPostOnFinish(SocialNetwork.FACEBOOK, false);
			UserInfo.setSocialPostOnInterval(SocialNetwork.FACEBOOK, false);
			UserInfo.setSocialPostOnStart(SocialNetwork.FACEBOOK, false);
		}

		if (responseHandler != null)
		{
			responseHandler.onSuccess();
			if (SocialManager.VerboseSocialEnsurePublishHandler.class.isInstance(responseHandler))
			{
				((SocialManager.VerboseSocialEnsurePublishHandler) responseHandler).onFinish();
			}
		}
	}

	/**
	 * Holds a reference to the FacebookManagerFragmentHelper of the registered activity
	 */
	public class FacebookActivityRegistration
	{
		public FacebookManagerFragmentHelper fragment;
	}

	/**
	 * Any callbacks after requesting to log into facebook will be received here.
	 */
	public class MyLoginStatusCallback implements FacebookCallback<LoginResult>
	{
		private SocialManager.SocialLoginHandler responseHandler;

		private MyLoginStatusCallback(SocialManager.SocialLoginHandler responseHandler)
		{
			this.responseHandler = responseHandler;
		}

		public void onSuccess(LoginResult loginResult)
		{
			MmfLogger.debug("FacebookManager MyLoginStatusCallback. Login success. token= "
					+ getAccessToken());
			// Login with a null permission set counts as a failure, and the profile is never
			// requested.
			if (getPermissions() != null)
			{
				requestLoginInfo(responseHandler);
			}
			else
			{
				responseHandler.onFailed("FacebookManager MyLoginStatusCallback failed");
				MmfLogger.warn("FacebookManager MyLoginStatusCallback failed");
			}
		}

		public void onCancel()
		{
			MmfLogger.warn("FacebookManager MyLoginStatusCallback cancelled.");
			responseHandler.onCancelled();
		}

		public void onError(FacebookException error)
		{
			MmfLogger.error("FacebookManager MyLoginStatusCallback failed. token="
					+ getAccessToken(), error);
			responseHandler.onFailed("FacebookManager MyLoginStatusCallback failed.");
		}
	}

	/**
	 * Handles the Graph request made onSuccess on {@link MyLoginStatusCallback}
	 */
	private class MyLoginInfoGraphUserCallback implements GraphRequest.GraphJSONObjectCallback
	{
		private SocialManager.SocialLoginHandler responseHandler;

		private MyLoginInfoGraphUserCallback(SocialManager.SocialLoginHandler responseHandler)
		{
			this.responseHandler = responseHandler;
		}

		@Override
		public void onCompleted(JSONObject object, GraphResponse response)
		{
			if (object == null)
			{
				MmfLogger.warn("FacebookManager login failed. " + response);
				responseHandler.onFailed("FacebookManager login failed");
			}
			else
			{
				SocialManager.SocialLoginInfo info = new SocialManager.SocialLoginInfo();
				info.setSocialNetwork(SocialNetwork.FACEBOOK);
				// optString returns an empty string for missing keys, so declined permissions such
				// as email or birthday show up as "", not null.
				info.setBirthday(object.optString("birthday"));
				info.setEmail(object.optString("email"));
				info.setFirstName(object.optString("first_name"));
				info.setLastName(object.optString("last_name"));
				info.setGender(object.optString("gender"));
				info.setName(object.optString("name"));
				info.setUid(object.optString("id"));
				// The token is taken from the request that produced this response, which keeps it
				// paired with the returned profile.
				info.setAccessToken(response.getRequest().getAccessToken().getToken());

				responseHandler.onSuccess(info);
			}
		}
	}

	/**
	 * Any callbacks after requesting to publish on behalf of the user will be received here.
	 */
	private class MyPublishTokenStatusCallback implements FacebookCallback<LoginResult>
	{
		/**
		 * Cleared after a failure or cancel. On success the reference passes to the upload task,
		 * which clears its own copy.
		 */
		private SocialManager.SocialEnsurePublishHandler responseHandler;

		/**
		 * @param responseHandler CALLER IS RESPONSIBLE FOR ENSURING THAT THE RESPONSE HANDLER IS *NOT* NULL PRIOR TO CREATION OF THIS RECEIVER
		 */
		private MyPublishTokenStatusCallback(SocialManager.SocialEnsurePublishHandler responseHandler)
		{
			this.responseHandler = responseHandler;
		}

		private void cleanUp()
		{
			responseHandler = null;
		}

		@Override
		public void onSuccess(LoginResult loginResult)
		{
			// The login result itself is checked, because the stored token may not yet reflect the
			// new grant.
			if (loginResult.getAccessToken() != null
					&& loginResult.getAccessToken().getPermissions().containsAll(PUBLISH_PERMISSIONS))
			{
				// If an upload is already running, this handler is notified of a failure.
				sendSocialTokensToServer(responseHandler);
			}
			else
			{
				responseHandler.onFailed("FacebookManager MyPublishTokenStatusCallback null or no permissions");
				MmfLogger.warn("FacebookManager MyPublishTokenStatusCallback null or no permissions");
				cleanUp();
			}
		}

		@Override
		public void onCancel()
		{
			responseHandler.onFailed("FacebookManager MyPublishTokenStatusCallback cancelled");
			MmfLogger.warn("FacebookManager MyPublishTokenStatusCallback cancelled.");
			cleanUp();
		}

		@Override
		public void onError(FacebookException error)
		{
			MmfLogger.error("FacebookManager MyPublishTokenStatusCallback failed. token="
					+ getAccessToken(), error);
			responseHandler.onFailed("FacebookManager MyPublishTokenStatusCallback failed - " + error.getMessage());
			cleanUp();
		}
	}

	/**
	 * Implements {@link GraphRequest.Callback} so you can share to facebook using a
	 * {@link GraphRequest}.
	 */
	public class MyGraphRequestCallback implements GraphRequest.Callback
	{

		SocialManager.SocialShareMessageHandler handler;

		public MyGraphRequestCallback(SocialManager.SocialShareMessageHandler handler)
		{
			this.handler = handler;
		}

		@Override
		public void onCompleted(GraphResponse response)
		{
			// A null handler is allowed, and the response is then dropped without logging.
			if (handler != null)
			{
				if (response.getError() != null)
				{
					MmfLogger.warn("FacebookManager MyGraphRequestCallback - onCompleted failed - error = " + response.getError().getErrorMessage());
					handler.onFailure("FacebookManager MyGraphRequestCallback - onCompleted failed");
				}
				else
				{
					MmfLogger.debug("FacebookManager MyGraphRequestCallback - onCompleted success");
					handler.onSuccess();
				}
			}
		}
	}

	/**
	 * Handles the token refresh on {@link #ensurePublishToken(FacebookActivityRegistration, SocialManager.SocialEnsurePublishHandler)}
	 */
	private class MyAccessTokenRefreshCallback implements AccessToken.AccessTokenRefreshCallback
	{
		private FacebookActivityRegistration reg;
		private SocialManager.SocialEnsurePublishHandler responseHandler;

		private MyAccessTokenRefreshCallback(FacebookActivityRegistration reg,
											 SocialManager.SocialEnsurePublishHandler responseHandler)
		{
			this.reg = reg;
			this.responseHandler = responseHandler;
		}

		@Override
		public void OnTokenRefreshFailed(FacebookException exception)
		{
			MmfLogger.warn("FacebookManager MyAccessTokenRefreshCallback - FB AccessToken refresh failed", exception);
			checkPublishPermission();
		}

		@Override
		public void OnTokenRefreshed(AccessToken accessToken)
		{
			// The refreshed token is stored before hasPublishToken reads it back through the
			// wrapper.
			facebookSdkWrapper.setAccessToken(accessToken);
			// onStart is sent only after a successful refresh. After a failed refresh, verbose
			// handlers go straight to the permission check.
			if (SocialManager.VerboseSocialEnsurePublishHandler.class.isInstance(responseHandler))
			{
				((SocialManager.VerboseSocialEnsurePublishHandler) responseHandler).onStart();
			}
			checkPublishPermission();
			MmfLogger.debug("FacebookManager AccessToken refresh success");
		}

		private void checkPublishPermission()
		{
			// When the grant is missing, the user is sent to the publish login, and the outcome
			// arrives in MyPublishTokenStatusCallback. An existing grant succeeds at once, with no
			// server upload.
			if (!hasPublishToken())
			{
				FacebookCallback<LoginResult> publishCallback = new MyPublishTokenStatusCallback(responseHandler);
				facebookSdkWrapper.registerCallback(publishCallback);
				facebookSdkWrapper.logInWithPublishPermissions(reg, PUBLISH_PERMISSIONS);
			}
			else
			{
				responseHandler.onSuccess();
			}
		}
	}

	/**
	 * After successfully logging in to Facebook, the obtained token is sent to the server
	 */
	private void sendSocialTokensToServer(SocialManager.SocialEnsurePublishHandler socialEnsurePublishHandler)
	{
		if (sendTokenToServerTask == null)
		{
			// The upload sends the token the SDK now holds, not the one from the login result. If
			// the SDK token is null, this line throws.
			AccessToken token = facebookSdkWrapper.getAccessToken();
			sendTokenToServerTask = new MySendTokenToServerTask(token.getToken(), socialEnsurePublishHandler);
			sendTokenToServerTask.execute();
		}
		else
		{
			socialEnsurePublishHandler.onFailed("FacebookManager sendSocialTokensToServer upload already in progress");
		}
	}
}
