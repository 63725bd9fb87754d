/*
 * Resumes RefreshInboxUseCase.refresh with false and this object after storing the result and
 * setting the top bit of label. COROUTINE_SUSPENDED is returned as is; any other outcome is
 * wrapped in an OutcomeValue.
 */
package unnamed;

import com.pelritor.notificationinbox.domain.usecase.RefreshInboxUseCase;

public final class RefreshInboxContinuation extends SuspendContinuation {
    public int label;
    public boolean lastState;
    public Object pending;
    public Object result;
    public final RefreshInboxUseCase useCase;

    public RefreshInboxContinuation(final RefreshInboxUseCase useCase, final SuspendContinuation continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object outcome = this.useCase.refresh(false, this);
        if (outcome == CoroutineState.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new OutcomeValue(outcome);
    }
}
