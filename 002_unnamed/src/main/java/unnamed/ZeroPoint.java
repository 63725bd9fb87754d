/*
 * Holds one shared SpacingValues instance, built by BundleFactory.create from two zero values, for
 * reuse.
 */
package unnamed;

public abstract class ZeroPoint {
    public static final SpacingValues ZERO_VALUE = BundleFactory.create(0.0F, 0.0F, 3);
}
