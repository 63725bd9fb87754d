/*
 * Holds three fixed API environments, each pairing a label and base URL with the client id and
 * secret that ClientId returns when the class loads.
 */
package com.velvadex.android.analytics.clientevents;

import com.velvadex.android.auth.ClientId;

import io.uacf.core.api.UacfApiEnvironment;

public final class ClientEventsApiEnvironment {

	/**
	 * Static finals, so each environment is one shared instance.
	 */
	public static final UacfApiEnvironment ENVIRONMENT_INTEG =
			new UacfApiEnvironment(
					"idm-integ",
					"https://integ-identity.fitness.example/",
					ClientId.getClientId(), ClientId.getClientSecret());

	public static final UacfApiEnvironment ENVIRONMENT_DEV =
			new UacfApiEnvironment("idm-dev",
					"https://dev-identity.fitness.example/",
					ClientId.getClientId(), ClientId.getClientSecret());

	public static final UacfApiEnvironment ENVIRONMENT_PROD =
			new UacfApiEnvironment("idm-prod",
					"https://identity.fitness.example/",
					ClientId.getClientId(), ClientId.getClientSecret());

}
