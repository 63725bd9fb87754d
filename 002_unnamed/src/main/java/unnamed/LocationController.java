/*
 * Declares capturing the last location and getting or setting a coarse-location flag.
 */
package unnamed;

public interface LocationController {
    void captureLastLocation();

    boolean getLocationCoarse();

    void setLocationCoarse(boolean coarse);
}
