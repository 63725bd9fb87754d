/*
 * Wraps an EntrySource so one object can act as entry provider, step arguments and coroutine
 * context element. Entry lookups and the active flag are forwarded to the source, and getKey
 * returns one static CompatHelper shared by all instances.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class SnapshotHolder implements EntryProvider, StepArguments, CoroutineContext.Element {
    public static final CompatHelper KEY = new CompatHelper((byte) 23);
    public final EntrySource source;

    public SnapshotHolder(EntrySource source) {
        this.source = source;
    }

    @Override
    public final List getEntries(Integer integer) {
        // The integer argument is ignored; each call returns whatever the source collects at that
        // moment.
        return source.collectEntries();
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Folds over this single element: operation is applied once, to initial and this holder.
        return operation.invoke(initial, this);
    }

    @Override
    public final boolean isActive() {
        // Read live from the source, so the result changes whenever the source's flag does.
        return source.active;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return kotlin.coroutines.e.a(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return KEY;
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
