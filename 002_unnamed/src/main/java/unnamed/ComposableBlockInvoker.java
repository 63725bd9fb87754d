/*
 * Function2 that replays a composable card call with arguments captured at construction; it passes
 * the first invoke argument as the Composer and ignores the second. kind selects the target: 0
 * calls ComposeUtils.FindFriendsCard, and any other value calls ViewHelper.LeaderboardCard.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableBlockInvoker implements Function2 {
    public final byte kind;
    public final FeedStoryModel scope;
    public final int index;
    public final Function3 content;
    public final Modifier2 state;
    public final int changed;

    public ComposableBlockInvoker(FeedStoryModel feedStoryModel, int n, Function3 function3, Modifier2 modifier2, int n2, byte n3) {
        this.kind = n3;
        this.scope = feedStoryModel;
        this.index = n;
        this.content = function3;
        this.state = modifier2;
        this.changed = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                // Every branch passes changed with its lowest bit set, run through
                // UiUtils.interleaveBits.
                ViewHelper.LeaderboardCard(this.scope, this.index, this.content, this.state, (Composer)object, UiUtils.interleaveBits(this.changed | 1));
                return Unit.a;
            }
            case 1: {
                ViewHelper.LeaderboardCard(this.scope, this.index, this.content, this.state, (Composer)object, UiUtils.interleaveBits(this.changed | 1));
                return Unit.a;
            }
            // Case 0 falls out of the switch to the FindFriendsCard call below; every other kind
            // has already returned.
            case 0: 
        }
        ComposeUtils.FindFriendsCard(this.scope, this.index, this.content, this.state, (Composer)object, UiUtils.interleaveBits(this.changed | 1));
        return Unit.a;
    }
}
