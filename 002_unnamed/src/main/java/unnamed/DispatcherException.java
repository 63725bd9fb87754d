/*
 * Wraps a failure thrown by a coroutine dispatcher. Its message names the dispatcher and the
 * context, and getCause returns the stored original throwable.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherException extends Exception {
    public final Throwable cause;

    public DispatcherException(Throwable cause, CoroutineDispatcher dispatcher, CoroutineContext lastContext) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + lastContext, cause);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
