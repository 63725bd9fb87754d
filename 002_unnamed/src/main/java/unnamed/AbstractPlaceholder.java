/*
 * Abstract base whose constructor passes null for both BasePlaceholder constructor arguments.
 */
package unnamed;

public abstract class AbstractPlaceholder extends BasePlaceholder {
    protected AbstractPlaceholder() {
        super(null, null);
    }
}
