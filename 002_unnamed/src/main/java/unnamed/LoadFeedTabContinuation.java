/*
 * Continuation for LoadFeedTabIfNeededUseCase.loadIfNeeded. invokeSuspend records the resumed
 * value, sets the top bit of resumeState, and calls loadIfNeeded again with itself as the
 * continuation.
 */
package unnamed;

import com.pelritor.activityfeed.domain.usecase.LoadFeedTabIfNeededUseCase;

public final class LoadFeedTabContinuation extends ContinuationImpl {
    public LoadFeedTabIfNeededUseCase useCase;
    public FeedRepository feedRepo;
    public FeedSession session;
    public boolean flag;
    public int label;
    public Object result;
    public int resumeState;
    public final LoadFeedTabIfNeededUseCase loadUseCase;

    public LoadFeedTabContinuation(LoadFeedTabIfNeededUseCase loadUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.loadUseCase = loadUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= 0x80000000;
        Object outcome = loadUseCase.loadIfNeeded(null, false, this);
        // The suspension marker is passed straight up; any finished value is wrapped in
        // OutcomeValue.
        if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new OutcomeValue(outcome);
    }
}
