/*
 * Starts a login on SocialNetwork.FACEBOOK through the injected SocialManager, passing the
 * registration and login handler taken from the request map.
 */
package com.velvadex.android.commands.social;

import android.app.Activity;

import com.velvadex.android.commands.MmfCommand;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.social.SocialNetwork;
import com.ua.zenvenix.UaException;

import java.util.Map;

public class SocialLogin extends MmfCommand {

	public static final String KEY = "sociallogin";

	private static final String ENABLED_PROVIDERS = "enabled_providers";

	private SocialManager socialManager;

	public SocialLogin(Map<String, Object> data, SocialManager socialManager) {
		super(data);
		this.socialManager = socialManager;
	}

	@Override
	public boolean execute(Activity activity) {
		MmfLogger.info("SocialLogin.execute() called");
		try {
			// A UaException is only logged, so execute returns true whether or not the login
			// started.
			socialManager.login(SocialNetwork.FACEBOOK, (SocialManager.SocialActivityRegistration)data.get(SOCIAL_ACTIVITY_REGISTRATION), (SocialManager.SocialLoginHandler)data.get(SOCIAL_LISTENER));
		} catch (UaException e) {
			MmfLogger.info(e.getMessage());
		}

		return true;
	}

	@Override
	public boolean isAsynchronous() {
		// Results arrive later through the login handler taken from the map.
		return true;
	}
}
