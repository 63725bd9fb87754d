/*
 * A three-argument coroutine lambda whose work depends on kind. Kind 0 only checks the resumed
 * value and returns Unit. Any other kind also sets closed on its ChannelBuffer payload.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ErrorHandlingContinuation extends SuspendLambda implements Function3 {
    public final byte kind;
    public final Object payload;

    public ErrorHandlingContinuation(byte kind, Continuation2 continuation, Object payload) {
        super(3, continuation);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        byte kind = this.kind;
        Object payload = this.payload;
        FlowCollector flowCollector = (FlowCollector) a;
        Throwable throwable = (Throwable) b;
        Continuation2 continuation2 = (Continuation2) c;
        switch (kind) {
            case 0:
                // The kind 0 path casts the payload to ErrorPayload, so that kind must carry one.
                ErrorHandlingContinuation ehc = new ErrorHandlingContinuation((byte) 0, continuation2, (ErrorPayload) payload);
                return ehc.invokeSuspend(Unit.INSTANCE);
            default:
                // Every kind other than 0 is rebuilt as kind 1 and casts its payload to
                // ChannelBuffer, so any other payload throws ClassCastException.
                ErrorHandlingContinuation ehc2 = new ErrorHandlingContinuation((byte) 1, continuation2, (ChannelBuffer) payload);
                return ehc2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Neither branch returns the suspended marker, so the body always finishes in one step.
        switch (this.kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailure(object);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailure(object);
                ((ChannelBuffer) this.payload).closed = true;
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
