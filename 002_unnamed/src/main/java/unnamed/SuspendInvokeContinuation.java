/*
 * Continuation for a suspending call to StoreHolder.resolve. It keeps the last resumed result, the
 * state label, and the firstSource and collected values carried across suspensions.
 */
package unnamed;

import java.util.ArrayList;

public final class SuspendInvokeContinuation extends ContinuationBase {
    public Object lastResult;
    public int label;
    public CurrentUserResult firstSource;
    public ArrayList collected;
    public final StoreHolder owner;

    public SuspendInvokeContinuation(StoreHolder owner, ContinuationBase cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Setting the sign bit of label is the Kotlin coroutine state-machine flag for a resumed
        // call. The call then re-enters resolve with a null first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
