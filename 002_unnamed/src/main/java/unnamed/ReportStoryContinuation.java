/*
 * Continuation for a suspended ReportStoryUseCase.report call: its fields hold locals saved across
 * the suspension, and resuming re-enters report with this object so it continues from label.
 */
package unnamed;

import com.pelritor.activityfeed.domain.usecase.ReportStoryUseCase;
import com.ua.zenvenix.activitystory.ActivityStory;

public final class ReportStoryContinuation extends ContinuationImpl {
    public int firstSpilledInt;
    public FeedStoryModel storyModel;
    public FeedStoryDetails storyDetails;
    public ActivityStory story;
    public int secondSpilledInt;
    public Object result;
    public int label;
    public final ReportStoryUseCase useCase;

    public ReportStoryContinuation(ReportStoryUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags re-entry from this continuation
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.useCase.report(null, null, 0, this);
        // A suspension marker is passed up unchanged; any other result is wrapped in OutcomeValue.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new OutcomeValue(outcome);
    }
}
