/*
 * Forwards values, send calls and close requests to a CoroutineHolder, while reporting the
 * coroutine context of the wrapped ContextOwner.
 */
package unnamed;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;

public final class ForwardingCollector2 implements ContextOwner, CoroutineAware {
    public final CoroutineHolder target;
    public final ContextOwner source;


    public ForwardingCollector2(ContextOwner scope, CoroutineHolder h) {
        // Only scope is null-checked; a null holder is stored and fails on the first forwarded
        // call.
        Objects.requireNonNull(scope);
        this.target = h;
        this.source = scope;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return source.getCoroutineContext();
    }


    @Override
    public final Object handle(Object o) {
        return target.offer(o);
    }

    // the throwable is not passed on
    @Override
    public final boolean recover(Throwable throwable) {
        // The boolean returned is whatever target.close reports.
        return target.close(false, null);
    }

    @Override
    public final Object process(Continuation2 continuation2, Object object) {
        return target.send(continuation2, object);
    }
}
