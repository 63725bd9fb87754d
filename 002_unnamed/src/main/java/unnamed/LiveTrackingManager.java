package unnamed;

/**
 * The SDK's manager of live trackers, as the provider hands it out.
 */
public interface LiveTrackingManager {
}
