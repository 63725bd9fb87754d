/*
 * Bridges a creation callback to a waiting Continuation3, resuming it with the created
 * ActivityStory or with a failure that wraps the error.
 */
package unnamed;

import com.ua.zenvenix.Resource;
import com.ua.zenvenix.activitystory.ActivityStory;

public final class StoryContinuationCallback implements RecurringPlanCallback {
    public final Continuation3 continuation;

    public StoryContinuationCallback(Continuation3 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onCreated(Resource resource, ActivityTypeException error) {
        ActivityStory activityStory = (ActivityStory) resource;
        Continuation3 continuation = this.continuation;
        // When the state is not a SuspendMarker, the call returns without resuming. A non-null
        // error wins over the resource.
        if (!(continuation.getState() instanceof SuspendMarker)) {
            return;
        }
        if (error != null) {
            ResultCompanion companion = OutcomeValue.Companion;
            ResultFailure failure = new ResultFailure(error);
            continuation.resumeWith(new OutcomeValue(failure));
            return;
        }
        continuation.resumeWith(new OutcomeValue(activityStory));
    }
}
