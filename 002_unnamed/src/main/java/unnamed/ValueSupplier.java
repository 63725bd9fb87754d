/*
 * Supplies one untyped value each time get is called.
 */
package unnamed;

public interface ValueSupplier {

    Object get();
}
