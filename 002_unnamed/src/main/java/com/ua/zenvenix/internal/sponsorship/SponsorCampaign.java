/*
 * Marks an entity for a sponsor campaign, referenced by SponsorCampaignRef.
 */
package com.ua.zenvenix.internal.sponsorship;

import com.ua.zenvenix.Entity;

public interface SponsorCampaign extends Entity<SponsorCampaignRef> {

}
