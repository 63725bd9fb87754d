/*
 * Gson-mapped, read-only holder for a premium-status payload: days remaining, a list of OAuth keys
 * and a sponsor ID. The key names come from ApiKeys.
 */
package com.velvadex.android.dal.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PremiumData {
    @SerializedName(ApiKeys.PREMIUM_DAYS_REMAINING)
    private Long daysRemaining;
    @SerializedName(ApiKeys.OAUTH_KEY)
    private List<String> oauthKey;
    @SerializedName(ApiKeys.PREMIUM_SPONSOR_ID)
    private String premiumSponsorID;

    public Long getDaysRemaining() {
        return daysRemaining;
    }

    public List<String> getOauthKey() {
        return oauthKey;
    }

    public String getPremiumSponsorID() {
        return premiumSponsorID;
    }
}
