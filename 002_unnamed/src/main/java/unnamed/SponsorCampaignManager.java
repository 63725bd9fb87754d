package unnamed;

/**
 * The SDK's sponsor campaign manager, as the provider hands it out.
 */
public interface SponsorCampaignManager {
}
