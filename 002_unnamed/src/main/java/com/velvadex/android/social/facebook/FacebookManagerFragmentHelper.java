/*
 * Fragment with no view that FacebookManager.registerActivityForSocial attaches to a host activity
 * under the tag "FacebookManagerFragment". Its real job is onActivityResultSafe, which forwards
 * activity results to the Facebook SDK CallbackManager held by the injected wrapper, so that login
 * callbacks registered through the wrapper receive their outcome. The other lifecycle hooks only
 * log.
 */
package com.velvadex.android.social.facebook;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseFragment;

import javax.inject.Inject;

/**
 * HostFragment to be used as an entry point to Facebook, the Facebook callbacks are handled by the fragment lifecycle.
 */
public class FacebookManagerFragmentHelper extends BaseFragment
{
	/**
	 * Assigned in inject(); onActivityResultSafe dereferences it, so injection must have run
	 * before any result arrives.
	 */
	@Inject
	FacebookSdkWrapper facebookSdkWrapper;

	public FacebookManagerFragmentHelper()
	{
	}

	@Override
	public String getAnalyticsKey()
	{
		return null;
	}

	@Override
	protected void inject()
	{
		getFragmentComponent().inject(this);
	}

	@Override
	public boolean isShoeConnectionStateGradientBarRequired()
	{
		return false;
	}

	@Override
	public void onActivityResultSafe(int requestCode, int resultCode, Intent data)
	{
		// Request code, result code and intent are passed on unchanged so the SDK can match the
		// result to the login request that started it.
		CallbackManager callbackManager = facebookSdkWrapper.getCallbackManager();
		callbackManager.onActivityResult(requestCode, resultCode, data);
		MmfLogger.debug(FacebookManagerFragmentHelper.class, "onActivityResult");
	}

	@Override
	public void onCreateSafe(Bundle savedInstanceState)
	{
		MmfLogger.debug(FacebookManagerFragmentHelper.class, "onCreate");
	}

	@Override
	public void onDestroySafe()
	{
		MmfLogger.debug(FacebookManagerFragmentHelper.class, "onDestroy");
	}

	@Override
	public void onPauseSafe()
	{
		MmfLogger.debug(FacebookManagerFragmentHelper.class, "onPause");
	}

	@Override
	public void onResumeSafe()
	{
		MmfLogger.debug(FacebookManagerFragmentHelper.class, "onResume");
	}

	@Override
	public void onSaveInstanceStateSafe(Bundle outstate)
	{
		// Nothing is written to outstate. Any exception is reported to the logger instead of being
		// thrown out of the lifecycle call.
		try
		{
			MmfLogger.debug(FacebookManagerFragmentHelper.class, "onSaveInstanceState");

		}
		catch (Exception e)
		{
			MmfLogger.reportError(FacebookManagerFragmentHelper.class, "Error saving facebook session.", e);
		}
	}
}
