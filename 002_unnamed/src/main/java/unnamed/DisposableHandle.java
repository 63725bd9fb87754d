/*
 * Single-method interface for an object that releases itself through dispose.
 */
package unnamed;

public interface DisposableHandle {

    public abstract void dispose();
}
