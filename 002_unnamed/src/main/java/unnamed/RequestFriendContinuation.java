/*
 * Suspension state for RequestFriendUseCase.execute; invokeSuspend marks a resume and re-enters
 * execute.
 */
package unnamed;

import com.pelritor.activityfeed.domain.usecase.RequestFriendUseCase;

public final class RequestFriendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RequestFriendUseCase requestFriendUseCase;

    public RequestFriendContinuation(RequestFriendUseCase requestFriendUseCase, ContinuationImpl completion) {
        super(completion);
        this.requestFriendUseCase = requestFriendUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objA;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objA = this.requestFriendUseCase.execute(null, this);
        // COROUTINE_SUSPENDED passes through unchanged, and any other value is wrapped in
        // OutcomeValue before it reaches the caller.
        return objA == CoroutineSingletons.COROUTINE_SUSPENDED ? objA : new OutcomeValue(objA);
    }
}
