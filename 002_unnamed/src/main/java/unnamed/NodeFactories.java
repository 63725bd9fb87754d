/*
 * Exposes NodeApplier.INSTANCE as the shared DEFAULTS constant that composable code reads.
 */
package unnamed;

public interface NodeFactories {
    NodeApplier DEFAULTS = NodeApplier.INSTANCE;
}
