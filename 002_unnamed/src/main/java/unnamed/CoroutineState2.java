/*
 * Mutable holder for a coroutine's block, scope, result, pending continuation and observable
 * state, plus flags for completion, suspension and cancellation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CoroutineState2 {
    public Object result;
    public Function2 block;
    public ScopeHandle scope;
    public boolean completed;
    public boolean suspended;
    public PendingContinuation continuation;
    public ObservableState state;
    public boolean cancelled;
}
