/*
 * Saved state for a suspended SunshineRequestHandler.removeProactiveMessage call, resumed through
 * invokeSuspend.
 */
package unnamed;

public final class RemoveProactiveState extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final SunshineRequestHandler owner;

    public RemoveProactiveState(SunshineRequestHandler sunshineRequestHandler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = sunshineRequestHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call below as a resumption. The method is re-entered with null
        // and this continuation, which holds the resumed value in result.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.removeProactiveMessage(null, this);
    }
}
