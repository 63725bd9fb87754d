/*
 * Receives either a success value or a Throwable through two callbacks.
 */
package unnamed;

public interface FutureListener extends ErrorSink {
    void onSuccess(Object obj);
    void onFailure(Throwable throwable);
}
