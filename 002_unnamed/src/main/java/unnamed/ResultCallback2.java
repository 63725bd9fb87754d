/*
 * Callback with clear, result and bind hooks; onResult may throw ResultException.
 */
package unnamed;

public interface ResultCallback2 {
    void onCleared();
    void onResult(int i, ResultPayload payload) throws ResultException;
    void onBound(ResultSource source, ResultOptions options, ResultTarget target);
}
