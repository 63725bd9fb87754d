/*
 * Continuation that holds the state of the delete-story use case's execute call while it is
 * suspended, and re-enters execute when resumed.
 */
package unnamed;

import com.pelritor.activityfeed.domain.usecase.DeleteStoryUseCase;
import com.ua.zenvenix.activitystory.ActivityStory;

public final class DeleteStoryContinuation extends ContinuationImpl {
    public final DeleteStoryUseCase first;
    public Object object;
    public ActivityStory second;
    public Object data;
    public int label;

    public DeleteStoryContinuation(DeleteStoryUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.first = useCase;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.object = obj;
        // The resume value is stored and the sign bit of label is set before execute is entered
        // again with this object.
        this.label |= 0x80000000;
        Object invocation = this.first.execute(null, this);
        // The suspension marker is passed through unchanged; any other result is wrapped in an
        // OutcomeValue.
        return invocation == CoroutineSingletons.COROUTINE_SUSPENDED ? invocation : new OutcomeValue(invocation);
    }
}
