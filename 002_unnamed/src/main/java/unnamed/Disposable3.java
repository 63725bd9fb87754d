/*
 * Declares a single dispose operation with no arguments and no result.
 */
package unnamed;

public interface Disposable3 {
    void dispose();
}
