/*
 * Exposes VARIANT_9 as the shared default tracker variant.
 */
package unnamed;

public interface ConfigHolder {
    TrackerVariant DEFAULT_CONFIG = TrackerVariant.VARIANT_9;
}
