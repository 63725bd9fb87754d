/*
 * Read-only Gson-mapped description of one identity in an account merge, grouping its user,
 * profile, emails and link lists.
 */
package com.fennora.identity.internal.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IdmAccountMergeIdentity
{
    /**
     * Bound to the snake_case key account_links, while emails, profile and user use their field
     * names; social_media_links below follows the same pattern.
     */
    @Expose
    @SerializedName("account_links")
    private List<IdmAccountLink> accountLinks;

    @Expose
    private List<IdmEmail> emails;

    @Expose
    private IdmAccountMergeProfile profile;

    @Expose
    @SerializedName("social_media_links")
    private List<IdmSocialMediaLink> socialMediaLinks;

    @Expose
    private IdmUser user;

    public List<IdmAccountLink> getAccountLinks()
    {
        return accountLinks;
    }

    public List<IdmEmail> getEmails()
    {
        return emails;
    }

    public IdmAccountMergeProfile getProfile()
    {
        return profile;
    }

    public List<IdmSocialMediaLink> getSocialMediaLinks()
    {
        return socialMediaLinks;
    }

    public IdmUser getUser()
    {
        return user;
    }
}
