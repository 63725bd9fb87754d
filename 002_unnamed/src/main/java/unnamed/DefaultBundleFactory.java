/*
 * Final subclass of BundleFactory that adds no members of its own.
 */
package unnamed;

public final class DefaultBundleFactory extends BundleFactory {
}
