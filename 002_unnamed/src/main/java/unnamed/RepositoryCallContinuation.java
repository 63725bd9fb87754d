/*
 * Resumes a suspended repository call. It records the result, sets the sign bit of state and calls
 * the repository's c method again with itself as the continuation. The suspension marker is passed
 * through unchanged; any other returned value is wrapped in an OutcomeValue.
 */
package unnamed;

import zendesk.guidekit.android.internal.data.GuideKitRepository;

public final class RepositoryCallContinuation extends SuspendContinuation {
    public Object result;
    public int state;
    public final GuideKitRepository repository;

    public RepositoryCallContinuation(GuideKitRepository guideKitRepository, SuspendContinuation continuation) {
        super(continuation);
        this.repository = guideKitRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object objChannelCall = this.repository.c(0L, this, null, null);
        if (objChannelCall == CoroutineMarker.COROUTINE_SUSPENDED) {
            return objChannelCall;
        }
        return new OutcomeValue(objChannelCall);
    }
}
