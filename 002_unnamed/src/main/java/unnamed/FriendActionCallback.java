/*
 * Relays a tap on a friend entry to the feed action listener. The listener receives a copy of the
 * story with the friend's entity reference put in, plus the boxed position. The type byte chosen
 * at construction decides which action is sent each time invoke runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FriendActionCallback implements Function0 {
    public final byte type;
    public final Function3 actionListener;
    public final FeedStoryModel story;
    public final FriendItem friend;
    public final int position;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type 0 sends PROFILE_CLICKED, and every other type sends FRIEND_REQUESTED with the same
        // copied story and position.
        switch (this.type) {
            case 0:
                this.actionListener.invoke(FeedAction.PROFILE_CLICKED, FeedStoryModel.copy$default(this.story, null, null, null, null, this.friend.entityRef, null, null, null, 32255), Integer.valueOf(this.position));
                return Unit.INSTANCE;
            default:
                this.actionListener.invoke(FeedAction.FRIEND_REQUESTED, FeedStoryModel.copy$default(this.story, null, null, null, null, this.friend.entityRef, null, null, null, 32255), Integer.valueOf(this.position));
                return Unit.INSTANCE;
        }
    }

    public FriendActionCallback(Function3 function3, FeedStoryModel feedStoryModel, FriendItem friendItem, int i, byte b) {
        this.type = b;
        this.actionListener = function3;
        this.story = feedStoryModel;
        this.friend = friendItem;
        this.position = i;
    }
}
