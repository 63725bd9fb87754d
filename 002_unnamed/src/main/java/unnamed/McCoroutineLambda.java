/*
 * One suspend lambda class serves four actions on a text field manager, chosen by kind. Kind 0
 * sets active to false, 1 refreshes, 2 reapplies the current active flag, and any other value
 * clears. invoke uses create to build a fresh copy bound to the given continuation, then runs that
 * copy's body once with Unit. None of the bodies suspend, so each one finishes in a single step
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class McCoroutineLambda extends SuspendLambdaBase implements Function1 {
    /**
     * Selects the body; every value other than 0, 1 and 2 takes the default branch, as 3 does in
     * create.
     */
    public final byte kind;
    public final TextFieldManager manager;

    public McCoroutineLambda(TextFieldManager textFieldManager, Continuation2 continuation2, byte kind) {
        super(1, continuation2);
        this.kind = kind;
        this.manager = textFieldManager;
    }

    /**
     * Copies kind and manager into a new instance tied to the caller's continuation, so each
     * invocation runs on its own object rather than on this one.
     */
    @Override
    public final Continuation2 create(Continuation2 continuation) {
        switch (this.kind) {
            case 0:
                return new McCoroutineLambda(this.manager, continuation, (byte) 0);
            case 1:
                return new McCoroutineLambda(this.manager, continuation, (byte) 1);
            case 2:
                return new McCoroutineLambda(this.manager, continuation, (byte) 2);
            default:
                return new McCoroutineLambda(this.manager, continuation, (byte) 3);
        }
    }

    @Override
    public final Object invoke(Object p1) {
        Continuation2 continuation = (Continuation2) p1;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return ((McCoroutineLambda) create(continuation)).invokeSuspend(unit);
            case 1:
                return ((McCoroutineLambda) create(continuation)).invokeSuspend(unit);
            case 2:
                return ((McCoroutineLambda) create(continuation)).invokeSuspend(unit);
            default:
                return ((McCoroutineLambda) create(continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte i = this.kind;
        TextFieldManager textFieldManager = this.manager;
        switch (i) {
            case 0:
                SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
                // Rethrows a failure that arrived as the resume result before the manager is
                // touched.
                ResultUtils.throwIfFailure(result);
                textFieldManager.active = false;
                return Unit.INSTANCE;
            case 1:
                SuspendMarker coroutineSingletons2 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailure(result);
                textFieldManager.refresh();
                return Unit.INSTANCE;
            case 2:
                SuspendMarker coroutineSingletons3 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailure(result);
                textFieldManager.applyActive(textFieldManager.active);
                return Unit.INSTANCE;
            default:
                SuspendMarker coroutineSingletons4 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailure(result);
                textFieldManager.clear();
                return Unit.INSTANCE;
        }
    }
}
