/*
 * Holds a signed-in user's account data as a Gson-mapped value with chained setters, each
 * returning this so calls can be strung together. The account link and email setters copy their
 * argument. setTokenInfo also fills userId from the ID token when a key is given, so a later
 * setUserId call overrides it and an earlier one may be replaced.
 */
package com.fennora.identity.internal.model;

import com.google.gson.annotations.Expose;
import com.fennora.core.mapping.UacfGsonFactory;
import com.fennora.core.util.Strings;
import com.fennora.identity.internal.util.JWTUtil;

import com.fennora.identity.sdk.model.UacfUserAccountDomain;

import java.util.ArrayList;
import java.util.List;

public final class AppUserInfo
{
    @Expose
    private List<IdmAccountLink> accountLinks;

    @Expose
    private UacfUserAccountDomain domain;

    @Expose
    private List<String> emails;

    @Expose
    private List<IdmSocialMediaLink> socialMediaLinks;

    @Expose
    private IdmOAuthTokenInfo tokenInfo;

    @Expose
    private IdmUser user;

    @Expose
    private String userId;

    @Expose
    private IdmUserInfo userInfo;

    public List<IdmAccountLink> getAccountLinks()
    {
        return accountLinks;
    }

    public UacfUserAccountDomain getDomain()
    {
        return domain;
    }

    public List<String> getEmails()
    {
        return emails;
    }

    public List<IdmSocialMediaLink> getSocialMediaLinks()
    {
        return socialMediaLinks;
    }

    public IdmOAuthTokenInfo getTokenInfo()
    {
        return tokenInfo;
    }

    public IdmUser getUser()
    {
        return user;
    }

    public String getUserId()
    {
        return userId;
    }

    public IdmUserInfo getUserInfo()
    {
        return userInfo;
    }

    public AppUserInfo setAccountLinks(final List<IdmAccountLink> accountLinks)
    {
        // Copies into a new ArrayList so later changes to the caller's list do not reach this
        // object; null stays null.
        this.accountLinks = accountLinks != null ? new ArrayList<IdmAccountLink>(accountLinks) : null;

        return this;
    }

    public AppUserInfo setDomain(final UacfUserAccountDomain domain)
    {
        this.domain = domain;

        return this;
    }

    public AppUserInfo setEmails(final List<String> emails)
    {
        this.emails = emails != null ? new ArrayList<String>(emails) : null;

        return this;
    }

    public AppUserInfo setSocialMediaLinks(final List<IdmSocialMediaLink> socialMediaLinks)
    {
        // Keeps the caller's list reference rather than copying it, unlike the account link and
        // email setters.
        this.socialMediaLinks = socialMediaLinks;

        return this;
    }

    /**
     * tokenInfo must not be null, because its ID token is read at once. When the ID token is
     * non-empty and idmKey is present, the token is decoded with the key, the resulting JSON is
     * read as IdmDecodedIdToken, and its sub value is stored as userId. Otherwise userId is left
     * unchanged.
     */
    public AppUserInfo setTokenInfo(final IdmOAuthTokenInfo tokenInfo, final IdmKeyDesc idmKey)
    {
        this.tokenInfo = tokenInfo;

        final String idToken = tokenInfo.getIdToken();
        if (Strings.notEmpty(idToken) && idmKey != null)
        {
            final String decodedToken = JWTUtil.decode(idToken, idmKey);
            final IdmDecodedIdToken decodedIdToken =
                    UacfGsonFactory.newInstance().fromJson(decodedToken, IdmDecodedIdToken.class);
            setUserId(decodedIdToken.getSub());
        }

        return this;
    }

    public AppUserInfo setUser(final IdmUser user)
    {
        this.user = user;

        return this;
    }

    public AppUserInfo setUserId(final String userId)
    {
        this.userId = userId;

        return this;
    }

    public AppUserInfo setUserInfo(final IdmUserInfo userInfo)
    {
        this.userInfo = userInfo;

        return this;
    }
}
