/*
 * Provides the SDK's sponsor campaign manager by reusing ResourceRepository with campaign-typed
 * caches, a network source and an executor, and adds no behaviour of its own.
 */
package unnamed;

import com.ua.zenvenix.internal.sponsorship.SponsorCampaign;

import java.util.concurrent.ExecutorService;

/**
 * Sponsor campaigns over the repository's caches and the campaign endpoint.
 */
public class SponsorCampaignManagerImpl extends ResourceRepository<SponsorCampaign> implements SponsorCampaignManager {

    public SponsorCampaignManagerImpl(ActivityStoryMapper cacheSettings, ResourceStore memCache,
                                      ResourceDiskCache<SponsorCampaign> diskCache,
                                      ActivityStoryObserver<SponsorCampaign> network, ExecutorService executor) {
        // Hands each dependency to the repository unchanged and in the same order.
        super(cacheSettings, memCache, diskCache, network, executor);
    }
}
