/*
 * Adapts a one-argument callback into StoryDetailViewModel actions and always returns Unit. Kind 0
 * wraps a StoryEvent in a StoryEventAction, and any other kind wraps a String as a
 * DraftChangedEvent.
 */
package unnamed;

import com.pelritor.activityfeed.presentation.detail.StoryDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoryDetailActionHandler implements Function1 {
    public final byte kind;
    public final StoryDetailViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        StoryDetailViewModel storyDetailViewModel = this.viewModel;
        switch (b) {
            case 0:
                StoryEvent storyEvent = (StoryEvent) obj;
                // getClass throws NullPointerException on a null event, so no action is sent for
                // null.
                storyEvent.getClass();
                storyDetailViewModel.onAction(new StoryEventAction(storyEvent));
                return Unit.INSTANCE;
            default:
                String comment = (String) obj;
                // A null comment throws here before onAction is called.
                comment.getClass();
                storyDetailViewModel.onAction(new DraftChangedEvent(comment));
                return Unit.INSTANCE;
        }
    }

    public StoryDetailActionHandler(StoryDetailViewModel storyDetailViewModel, byte kind) {
        this.kind = kind;
        this.viewModel = storyDetailViewModel;
    }
}
