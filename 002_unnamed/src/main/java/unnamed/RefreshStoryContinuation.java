/*
 * Suspension frame for RefreshStoryUseCase.refreshStory that saves the resumed result and flags
 * resumption in the sign bit of label.
 */
package unnamed;

import com.pelritor.workout.photos.domain.usecase.RefreshStoryUseCase;

public final class RefreshStoryContinuation extends CoroutineFrame {
    public Object result;

    public int label;
    public final RefreshStoryUseCase useCase;

    public RefreshStoryContinuation(RefreshStoryUseCase rotationRatioUseCase, CoroutineFrame cropView3) {
        super(cropView3);
        this.useCase = rotationRatioUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        this.label |= Integer.MIN_VALUE;
        Object refreshStory = this.useCase.refreshStory((String) null, (String) null, this);
        // If refreshStory suspends again, the marker is passed up unchanged; any other value is
        // wrapped in OutcomeValue before it is returned.
        if (refreshStory == SuspendMarker.COROUTINE_SUSPENDED) {
            return refreshStory;
        }
        return new OutcomeValue(refreshStory);
    }
}
