/*
 * Deferred callback that, when invoked, reports FRIEND_REQUESTED to the stored action. It passes a
 * copy of the template story with the suggested friend's user reference as the supplied argument,
 * along with the stored position.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FriendRequestedAction implements Function0 {
    public final Function3<? super FeedAction, ? super FeedStoryModel, ? super Integer, Unit> action;
    public final FeedStoryModel template;
    public final SuggestedFriend source;
    public final int position;

    public FriendRequestedAction(Function3<? super FeedAction, ? super FeedStoryModel, ? super Integer, Unit> function3, FeedStoryModel feedStoryModel, SuggestedFriend friend, int i) {
        this.action = function3;
        this.template = feedStoryModel;
        this.source = friend;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FeedAction feedAction = FeedAction.FRIEND_REQUESTED;
        this.action.invoke(feedAction, FeedStoryModel.copy$default(this.template, null, null, null, null, this.source.userRef, null, null, null, 32255), Integer.valueOf(this.position));
        // Returns Unit so the object can be used wherever Kotlin expects a no-argument function.
        return Unit.a;
    }
}
