/*
 * Callback interface that receives the Throwable when an operation fails.
 */
package unnamed;

public interface ErrorHandler extends SuspendMarker {
    void onError(Throwable error);
}
