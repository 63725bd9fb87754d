/*
 * Continuation for FlowMapper.emit. It stores the resumed result, sets the sign bit of label, and
 * calls emit(null, this) again so that emit picks up its saved state.
 */
package unnamed;

public final class EmitContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ FlowMapper this$0;

    public EmitContinuation4(FlowMapper flowMapper, BaseContinuation completion) {
        super(completion);
        this.this$0 = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
