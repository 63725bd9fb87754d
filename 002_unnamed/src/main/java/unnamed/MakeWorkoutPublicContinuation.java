/*
 * Resumes MakeWorkoutPublicUseCase.makePublic by storing the incoming result and calling
 * makePublic again with this continuation.
 */
package unnamed;

import com.pelritor.workout.share.domain.usecase.MakeWorkoutPublicUseCase;

public final class MakeWorkoutPublicContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MakeWorkoutPublicUseCase useCase;

    public MakeWorkoutPublicContinuation(MakeWorkoutPublicUseCase makeWorkoutPublicUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = makeWorkoutPublicUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        Object publicSuspend = this.useCase.makePublic(null, null, this);
        if (publicSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return publicSuspend;
        }
        // A finished value is wrapped in OutcomeValue; the suspension marker is returned as is.
        return new OutcomeValue(publicSuspend);
    }
}
