/*
 * Pairs a continuation handle with a coroutine context by passing both unchanged to
 * ContextContinuation.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextualCoroutine extends ContextContinuation {
    public ContextualCoroutine(ContinuationHandle continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
}
