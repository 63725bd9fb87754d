/*
 * Single-method callback that hands back an object on request.
 */
package unnamed;

public interface ObjectSupplier {
    Object get();
}
