/*
 * Continuation state for the suspending refreshStoryList call on StoryRefreshGatewayImpl, used to
 * resume that call after it suspends.
 */
package unnamed;

import com.pelritor.workout.photos.data.repository.StoryRefreshGatewayImpl;

public final class StoryRefreshContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final StoryRefreshGatewayImpl this$0;

    public StoryRefreshContinuation2(StoryRefreshGatewayImpl worker, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object invokeSuspend;
        this.result = $result;
        // Setting the sign bit marks the label, so refreshStoryList can tell on reentry that it is
        // resuming this continuation rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        invokeSuspend = this.this$0.refreshStoryList(null, this);
        // A finished value is wrapped in OutcomeValue, while the COROUTINE_SUSPENDED marker is
        // passed through unchanged so the caller keeps waiting.
        if (invokeSuspend != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return new OutcomeValue(invokeSuspend);
        }
        return invokeSuspend;
    }
}
