/*
 * Groups the data found for one identity in an account merge: user, profile, emails, account
 * links, social media links and tokens. The references are fixed at construction, but the lists
 * are stored and returned as passed, so changes made to them elsewhere show through.
 */
package com.fennora.identity.sdk.model;

import java.util.List;

public class UacfAccountMergeIdentity
{
    private final UacfUser user;
    private final List<UacfEmail> emails;
    private final UacfAccountMergeProfile profile;
    private final List<UacfAccountLink> accountLinks;
    private final List<UacfSocialMediaLink> socialMediaLinks;
    private final UacfTokenInfo tokens;

    /**
     * Argument order differs from field order: profile comes second and emails third.
     */
    public UacfAccountMergeIdentity(UacfUser user, UacfAccountMergeProfile profile, List<UacfEmail> emails,
            List<UacfAccountLink> accountLinks, List<UacfSocialMediaLink> socialMediaLinks,
            UacfTokenInfo tokens)
    {
        this.user = user;
        this.emails = emails;
        this.profile = profile;
        this.accountLinks = accountLinks;
        this.socialMediaLinks = socialMediaLinks;
        this.tokens = tokens;
    }

    public List<UacfAccountLink> getAccountLinks()
    {
        return accountLinks;
    }

    public List<UacfEmail> getEmails()
    {
        return emails;
    }

    public UacfAccountMergeProfile getProfile()
    {
        return profile;
    }

    public List<UacfSocialMediaLink> getSocialMediaLinks()
    {
        return socialMediaLinks;
    }

    public UacfTokenInfo getTokens()
    {
        return tokens;
    }

    public UacfUser getUser()
    {
        return user;
    }
}
