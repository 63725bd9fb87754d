/*
 * Single-method callback that accepts a boxed Long time value.
 */
package unnamed;

public interface LongCallback {
    void accept(Long timeMs);
}
