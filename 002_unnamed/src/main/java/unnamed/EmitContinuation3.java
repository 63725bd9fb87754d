/*
 * Continuation that resumes FlowMapper.emit: it stores the resumed value, sets the sign bit of
 * stateBits and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation3 extends ContinuationImpl {

    public Object result;
    public final FlowMapper flow;
    public int stateBits;

    public EmitContinuation3(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.flow = flowMapper;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
