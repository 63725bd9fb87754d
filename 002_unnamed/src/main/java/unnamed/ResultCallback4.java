/*
 * Callback with a single method that receives one untyped result value.
 */
package unnamed;

public interface ResultCallback4<T> {
    void onResult(Object value);
}
