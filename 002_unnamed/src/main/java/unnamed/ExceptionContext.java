/*
 * Pairs a coroutine context with a Throwable. Every CoroutineContext operation is delegated to the
 * wrapped context, so this object acts like that context while also carrying the exception. plus
 * and minusKey return the delegate's plain result, so the exception does not carry over into
 * contexts derived that way.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    public final CoroutineContext context;

    public final Throwable exception;

    public ExceptionContext(CoroutineContext context, Throwable exception) {
        super();
        this.context = context;
        this.exception = exception;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return this.context.fold(initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.context.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.context.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        return this.context.plus(other);
    }
}
