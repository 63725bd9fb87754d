/*
 * Single query returning whether an update is available.
 */
package unnamed;

public interface UpdateAvailabilityProvider {
    boolean isUpdateAvailable();
}
