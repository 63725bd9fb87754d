/*
 * Continuation frame for a suspending call to DeleteWorkoutUseCase.execute. It keeps the resumed
 * value and a label, then re-enters execute with itself as the continuation.
 */
package unnamed;

import com.pelritor.activityfeed.domain.usecase.DeleteWorkoutUseCase;

public final class DeleteWorkoutContinuation extends ContinuationImpl {
    public FeedStoryModel result;
    public Object resultValue;
    public int label;
    public final DeleteWorkoutUseCase useCase;

    public DeleteWorkoutContinuation(DeleteWorkoutUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.resultValue = value;
        // Setting the sign bit marks the label so the re-entered call sees it is resuming this
        // frame.
        label |= Integer.MIN_VALUE;
        Object o = useCase.execute(null, this);
        // The suspension marker passes straight back up; any other result is wrapped in an
        // OutcomeValue.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return new OutcomeValue(o);
    }
}
