/*
 * Defines three identity API environments: development, integration and production. Each is built
 * from a name and a base address plus the same client id and secret from ClientId, and its last
 * argument is also derived from the client id.
 */
package com.velvadex.android.auth;

import io.uacf.identity.internal.environment.UacfIdentityApiEnvironment;

import java.util.Arrays;
import java.util.List;

public class IdentityApiEnvironment {

    public static final UacfIdentityApiEnvironment ENVIRONMENT_DEV = new UacfIdentityApiEnvironment("idm-dev", "https://dev-identity.fitnessapi.example/",
               ClientId.getClientId(), ClientId.getClientSecret(), "panama://" + ClientId.getClientId());
    public static final UacfIdentityApiEnvironment ENVIRONMENT_INTEG = new UacfIdentityApiEnvironment("idm-integ", "https://integ-identity.fitnessapi.example/",
                ClientId.getClientId(), ClientId.getClientSecret(), "panama://" + ClientId.getClientId());
    public static final UacfIdentityApiEnvironment ENVIRONMENT_PROD = new UacfIdentityApiEnvironment("idm-prod", "https://identity.fitnessapi.example/",
                ClientId.getClientId(), ClientId.getClientSecret(), "panama://" + ClientId.getClientId());

    /**
     * Fixed-size list in dev, integ, prod order, as Arrays.asList returns it; it cannot grow or
     * shrink.
     */
    public static final List<UacfIdentityApiEnvironment> ALL = Arrays.asList(
                ENVIRONMENT_DEV, ENVIRONMENT_INTEG, ENVIRONMENT_PROD);

}
