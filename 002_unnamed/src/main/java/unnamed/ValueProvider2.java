/*
 * Supplier-style interface whose single get method returns a Value.
 */
package unnamed;

public interface ValueProvider2 {
    Value get();
}
