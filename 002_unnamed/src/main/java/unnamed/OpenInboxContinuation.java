/*
 * Continuation for a suspended OpenInboxUseCase.execute call: invokeSuspend stores the resumed
 * result, sets the sign bit of label so execute sees a resume, re-enters execute and wraps any
 * non-suspended value in OutcomeValue.
 */
package unnamed;

import com.pelritor.notificationinbox.domain.usecase.OpenInboxUseCase;

public final class OpenInboxContinuation extends ContinuationImpl {
    public Object L$0;

    public int label;

    public Object result;

    public final OpenInboxUseCase this$0;

    public OpenInboxContinuation(OpenInboxUseCase p, ContinuationImpl completion) {
        super(completion);
        this.this$0 = p;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= (int) Integer.MIN_VALUE;
        Object instance = this.this$0.execute(this);
        if (instance == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return (Object) instance;
        }
        return new OutcomeValue(instance);
    }
}
