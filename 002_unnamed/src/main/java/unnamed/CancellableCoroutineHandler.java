/*
 * Coroutine scope whose failure check treats a CancelledException as recoverable and passes any
 * other cause to cancelWith, returning its result.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CancellableCoroutineHandler extends ScopedCoroutine {
    public CancellableCoroutineHandler(Continuation2 continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final boolean isRecoverable(Throwable cause) {
        if (cause instanceof CancelledException) {
            return true;
        }
        return cancelWith(cause);
    }
}
