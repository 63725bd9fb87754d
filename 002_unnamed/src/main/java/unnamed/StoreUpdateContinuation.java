/*
 * Suspend lambda that resets an AnimationState and snaps it to a value: the input is coerced into
 * the state's bounds and written to both the internal current value and the exposed value state.
 * invoke builds a fresh copy bound to the given continuation and runs its body directly with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoreUpdateContinuation extends SuspendLambda implements Function1 {
    public final AnimationState store;
    public final Object input;

    public StoreUpdateContinuation(AnimationState store, Object input, Continuation2 continuation) {
        super(1, continuation);
        this.store = store;
        this.input = input;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new StoreUpdateContinuation(this.store, this.input, continuation2);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((StoreUpdateContinuation) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before the store is touched.
        ResultUtils.throwIfFailure(obj);
        AnimationState k = this.store;
        k.reset();
        Object o1 = k.coerceToBounds(this.input);
        k.internalState.currentValue.setValue(o1);
        k.valueState.setValue(o1);
        return Unit.INSTANCE;
    }
}
