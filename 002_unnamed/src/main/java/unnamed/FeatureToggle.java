/*
 * Declares a single boolean query telling whether something is enabled.
 */
package unnamed;

public interface FeatureToggle {
    boolean isEnabled();
}
