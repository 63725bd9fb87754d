/*
 * Suspend lambda of arity two that creates a new process lifecycle event observer and returns it
 * as the coroutine's result without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver;

public final class LifecycleObserverCoroutine extends SuspendLambda implements Function2 {
    public LifecycleObserverCoroutine(int i, Continuation2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Copies always use arity 2, whatever arity the constructor was given.
        return new LifecycleObserverCoroutine(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LifecycleObserverCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any observer is created.
        ResultUtils.throwIfFailure(obj);
        return ProcessLifecycleEventObserver.Companion.newInstance();
    }
}
