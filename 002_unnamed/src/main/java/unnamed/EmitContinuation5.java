/*
 * Resumes a suspended FlowMapper.emit call. invokeSuspend saves the result, sets the top bit of
 * label and calls emit again with null and this continuation, returning whatever emit returns.
 */
package unnamed;

public final class EmitContinuation5 extends ContinuationImpl {

    public Object result;

    public int label;

    public final FlowMapper owner;

    public EmitContinuation5(FlowMapper flowMapper, Continuation2 continuation) {
        super(continuation);
        this.owner = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        this.label |= 0x80000000;

        return this.owner.emit(
                null,
                this
        );
    }
}
