package com.velvadex.android.sponsorship;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether a sponsor campaign unlocks premium features for the user. Stand-in: the SDK's sponsor
 * campaign manager (unnamed.SponsorCampaignManager) offers no fetch in this tree, so no campaign of
 * the user is ever known and no feature is unlocked by a sponsor (the entitlement answers unpaid).
 */
@Singleton
public class SponsorshipManager {

    @Inject
    public SponsorshipManager() {
    }

    /** Would look up the user's sponsor campaigns; there is no campaign source to ask. */
    public void fetchSponsorCampaignsForUser() {
    }

    public boolean shouldFeatureBeEnabledForSponsorCampaign() {
        return false;
    }
}
