/*
 * Exposes a single getter for the ReleaseGuard acting as source.
 */
package unnamed;

public interface ResourceSupplier {
    ReleaseGuard getSource();
}
