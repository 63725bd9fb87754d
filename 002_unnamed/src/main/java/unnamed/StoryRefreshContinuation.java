/*
 * Resumes a refreshStory call on StoryRefreshGatewayImpl. It saves the result, sets the high bit
 * of label and calls refreshStory again with itself. The suspension marker is passed through; any
 * other outcome is wrapped in OutcomeValue.
 */
package unnamed;

import com.pelritor.workout.photos.data.repository.StoryRefreshGatewayImpl;

public final class StoryRefreshContinuation extends ContinuationImpl {

    public final StoryRefreshGatewayImpl gateway;
    public int label;
    public Object result;

    public StoryRefreshContinuation(StoryRefreshGatewayImpl gateway, ContinuationImpl completion) {
        super(completion);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object outcome = this.gateway.refreshStory(null, this);
        if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }

        return new OutcomeValue(outcome);
    }
}
