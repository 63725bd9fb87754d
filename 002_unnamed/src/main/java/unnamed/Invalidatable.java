/*
 * Single-method contract for objects that can be invalidated on demand.
 */
package unnamed;

public interface Invalidatable {
    void invalidate();
}
