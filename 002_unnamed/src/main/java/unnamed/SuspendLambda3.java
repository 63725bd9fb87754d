/*
 * Suspend lambda of three arguments shared by five variants, each of which completes at once.
 * invoke casts its arguments to the types its variant expects, builds a fresh instance of the same
 * variant on the given continuation, and runs invokeSuspend with Unit. invokeSuspend only rethrows
 * a failed result and returns Unit, so no variant suspends or uses its arguments beyond the casts.
 */
package unnamed;

import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SuspendLambda3 extends SuspendLambda implements Function3 {
    /**
     * Chooses the argument types in invoke: 0 takes a flow collector and throwable, 1 and 4 take a
     * packed offset, 2 takes a number, and 3 takes a pair and set. Values above 3 all act as 4.
     */
    public final byte variant;

    public SuspendLambda3(int i, Continuation2 continuation2, byte variant) {
        // The first argument goes to the SuspendLambda base; invoke always passes 3, the
        // function's arity.
        super(i, continuation2);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.variant) {
            case 0: {
                FlowCollector flowCollector = (FlowCollector) arg1;
                Throwable th = (Throwable) arg2;
                Continuation2 continuation2 = (Continuation2) arg3;
                // Each call runs on a new instance that carries the same variant byte and the
                // caller's continuation, so invokeSuspend takes the matching branch.
                return new SuspendLambda3(3, continuation2, (byte) 0).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) arg1;
                long j = ((PackedOffset) arg2).packed;
                Continuation2 continuation2 = (Continuation2) arg3;
                return new SuspendLambda3(3, continuation2, (byte) 1).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                CoroutineScope coroutineScope = (CoroutineScope) arg1;
                ((Number) arg2).floatValue();
                Continuation2 continuation2 = (Continuation2) arg3;
                return new SuspendLambda3(3, continuation2, (byte) 2).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                Pair pair = (Pair) arg1;
                Set set = (Set) arg2;
                Continuation2 continuation2 = (Continuation2) arg3;
                return new SuspendLambda3(3, continuation2, (byte) 3).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                PausableDensity pausableDensity = (PausableDensity) arg1;
                long j = ((PackedOffset) arg2).packed;
                Continuation2 continuation2 = (Continuation2) arg3;
                return new SuspendLambda3(3, continuation2, (byte) 4).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result in the resumed value is thrown here; any other value gives Unit.
                ResultChecks.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
        }
    }
}
