/*
 * Pairs a cancellable runner with the given coroutine context plus the main dispatcher's context.
 * A null context throws at getClass().
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ScopedContext {
    public final CancellableRunner scope;
    public final CoroutineContext context;

    public ScopedContext(CancellableRunner scope, CoroutineContext context) {
        context.getClass();
        this.scope = scope;
        CoroutineDispatcher4 dispatcher = Dispatchers2.primaryOptions;
        this.context = context.plus(MainDispatchers.MAIN_DISPATCHER.mainContext);
    }
}
