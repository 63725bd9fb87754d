/*
 * Single-method callback that is handed an Exception.
 */
package unnamed;

public interface ErrorCallback2 {
    void onError(Exception e);
}
