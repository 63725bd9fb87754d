/*
 * Singleton coroutine-context element that is also its own key, so a context holding INSTANCE is
 * looked up with INSTANCE itself.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// A context element that serves as its own key.
public final class ContextKeyElement implements CoroutineContext.Element, CoroutineContext.Key {
    public static final ContextKeyElement INSTANCE = new ContextKeyElement();

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return kotlin.coroutines.e.a(this, key);
    }

    /**
     * Returning this is what makes the element its own key.
     */
    public final CoroutineContext.Key getKey() {
        return this;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return kotlin.coroutines.e.b(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return kotlin.coroutines.e.c(this, context);
    }
}
