/*
 * Holds the three rollouts API environments as constants, built once by the static block when the
 * class loads. The dev and prod entries carry the client ID and secret returned by ClientId, while
 * integ passes null for both.
 */
package com.velvadex.android.rollout;

import com.velvadex.android.auth.ClientId;

import io.uacf.core.api.UacfApiEnvironment;

public class RolloutsApiEnvironmentProvider {
    public static final UacfApiEnvironment ENVIRONMENT_DEV;
    public static final UacfApiEnvironment ENVIRONMENT_INTEG;
    public static final UacfApiEnvironment ENVIRONMENT_PROD;

    static {
        ENVIRONMENT_DEV = new UacfApiEnvironment("rollouts-dev", "https://integ-rollouts-api.fitness.example/", ClientId.getClientId(), ClientId.getClientSecret());
        ENVIRONMENT_INTEG = new UacfApiEnvironment("rollouts-integ", "https://integ-rollouts-api.fitplatform.example/", null, null);
        ENVIRONMENT_PROD = new UacfApiEnvironment("rollouts-prod", "https://rollouts.api.fitness.example/", ClientId.getClientId(), ClientId.getClientSecret());
    }
}
