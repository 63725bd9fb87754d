/*
 * Read-only Gson-mapped client settings: allowed grant types, redirect URIs, scopes, account
 * domain, refresh permission and token TTL.
 */
package com.fennora.identity.internal.model;

import com.google.gson.annotations.Expose;

import com.fennora.identity.sdk.model.UacfUserAccountDomain;

import java.util.List;

public class IdmClientInfo
{
    @Expose
    private List<String> allowedGrantTypes;

    /**
     * A primitive boolean, so it reads false when the JSON leaves it out; its getter is
     * isAllowRefresh.
     */
    @Expose
    private boolean allowRefresh;

    @Expose
    private UacfUserAccountDomain domain;

    @Expose
    private List<String> redirectUris;

    @Expose
    private List<String> scopes;

    /**
     * Kept as a String, so any parsing of the time-to-live is left to callers.
     */
    @Expose
    private String tokenTTL;

    public List<String> getAllowedGrantTypes()
    {
        return allowedGrantTypes;
    }

    public UacfUserAccountDomain getDomain()
    {
        return domain;
    }

    public List<String> getRedirectUris()
    {
        return redirectUris;
    }

    public List<String> getScopes()
    {
        return scopes;
    }

    public String getTokenTTL()
    {
        return tokenTTL;
    }

    public boolean isAllowRefresh()
    {
        return allowRefresh;
    }
}
