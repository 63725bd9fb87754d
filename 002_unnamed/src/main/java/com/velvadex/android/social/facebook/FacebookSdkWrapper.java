package com.velvadex.android.social.facebook;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collection;
import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's one door to the Facebook SDK: the current token, the login manager and the callback
 * manager that FacebookManagerFragmentHelper hands the login's activity results to. The SDK is
 * started only where the app gives it a Facebook app id (FacebookSdk.setApplicationId or the
 * manifest's meta-data); until then no one is logged in and a login fails at once.
 */
@Singleton
public class FacebookSdkWrapper
{
	private final CallbackManager callbackManager = CallbackManager.Factory.create();

	@Inject
	public FacebookSdkWrapper()
	{
	}

	public CallbackManager getCallbackManager()
	{
		return callbackManager;
	}

	public AccessToken getAccessToken()
	{
		return FacebookSdk.isInitialized() ? AccessToken.getCurrentAccessToken() : null;
	}

	public void setAccessToken(AccessToken accessToken)
	{
		AccessToken.setCurrentAccessToken(accessToken);
	}

	/**
	 * The permissions of the current token, or null when no one is logged in.
	 */
	public Collection<String> getPermissions()
	{
		AccessToken accessToken = getAccessToken();
		return accessToken == null ? null : Collections.unmodifiableSet(accessToken.getPermissions());
	}

	public void refreshAccessToken(AccessToken.AccessTokenRefreshCallback callback)
	{
		if (getAccessToken() == null)
		{
			callback.OnTokenRefreshFailed(new FacebookException("No Facebook access token to refresh"));
			return;
		}
		AccessToken.refreshCurrentAccessTokenAsync(callback);
	}

	private FacebookCallback<LoginResult> callback;

	/**
	 * The login results go to the callback registered last.
	 */
	public void registerCallback(FacebookCallback<LoginResult> callback)
	{
		this.callback = callback;
		if (FacebookSdk.isInitialized())
		{
			LoginManager.getInstance().registerCallback(callbackManager, callback);
		}
	}

	public void logInWithReadPermissions(FacebookManager.FacebookActivityRegistration reg, Collection<String> permissions)
	{
		if (checkSdk())
		{
			LoginManager.getInstance().logInWithReadPermissions(reg.fragment, permissions);
		}
	}

	public void logInWithPublishPermissions(FacebookManager.FacebookActivityRegistration reg, Collection<String> permissions)
	{
		if (checkSdk())
		{
			LoginManager.getInstance().logInWithPublishPermissions(reg.fragment, permissions);
		}
	}

	public void logOut()
	{
		if (FacebookSdk.isInitialized())
		{
			LoginManager.getInstance().logOut();
		}
	}

	/**
	 * False, after telling the registered callback, when the SDK was not started (no app id).
	 */
	private boolean checkSdk()
	{
		if (FacebookSdk.isInitialized())
		{
			return true;
		}
		if (callback != null)
		{
			callback.onError(new FacebookException("The Facebook SDK is not started: the app gives no Facebook app id"));
		}
		return false;
	}
}
