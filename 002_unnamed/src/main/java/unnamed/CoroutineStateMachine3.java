/*
 * Continuation object for ProviderContext.execute. It keeps the outer scope, the nested locals and
 * the last result between suspensions. On resume, invokeSuspend records the result and re-enters
 * execute with this same object.
 */
package unnamed;

public final class CoroutineStateMachine3 extends ContinuationImpl {
    public ProviderContext nestedScope;
    public DispatcherKind nestedState;
    public ExecutionBlock nestedValue;
    public final ProviderContext outerScope;
    public Object lastResult;

    public int stateFlags;

    public CoroutineStateMachine3(ProviderContext providerContext, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outerScope = providerContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Sets the top bit of stateFlags before execute is re-entered with lastResult already
        // stored.
        this.stateFlags |= Integer.MIN_VALUE;
        return ProviderContext.execute(this.outerScope, null, null, this);
    }
}
