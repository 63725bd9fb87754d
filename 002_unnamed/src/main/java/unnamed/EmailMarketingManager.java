package unnamed;

/**
 * The SDK's email marketing manager, as the provider hands it out.
 */
public interface EmailMarketingManager {
}
