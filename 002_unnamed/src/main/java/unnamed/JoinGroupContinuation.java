/*
 * A continuation that keeps the resume state of JoinGroupUseCase.execute so the suspended call can
 * continue later.
 */
package unnamed;

import com.pelritor.activityfeed.domain.usecase.JoinGroupUseCase;

public final class JoinGroupContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final JoinGroupUseCase this$0;

    public JoinGroupContinuation(JoinGroupUseCase joinGroupUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = joinGroupUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Setting the sign bit of label marks this entry as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object result = this.this$0.execute(null, this);
        // The suspension marker passes through unchanged; any other result is wrapped in
        // OutcomeValue.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new OutcomeValue(result);
    }
}
