/*
 * Wraps a composable call as a Kotlin Function2 that takes a Composer and an Integer. Kinds 0 and
 * 1 render ActivityFeedComposables.FriendshipRow from a FeedStoryModel and a Function3. The second
 * constructor fixes kind 2, which renders LayoutSolver.TextFieldContent from a Direction and a
 * TextFieldManager. The fields are shared across kinds, so state and callback hold different types
 * depending on which constructor ran.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Function2Adapter implements Function2 {
    public final Object callback;
    public final boolean enabled;
    public final int flags;
    public final byte kind;
    public final Object state;

    /**
     * Used for kinds 0 and 1, with kind taken from the caller.
     */
    public Function2Adapter(FeedStoryModel feedStoryModel, int i, boolean z, Function3 function3, int i2, byte b) {
        this.kind = b;
        this.state = feedStoryModel;
        this.flags = i;
        this.enabled = z;
        this.callback = function3;
    }

    public Function2Adapter(boolean enabled, Direction direction, TextFieldManager textFieldManager, int flags) {
        this.kind = 2;
        this.enabled = enabled;
        this.state = direction;
        this.callback = textFieldManager;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Object obj3 = this.callback;
        Object obj4 = this.state;
        switch (b) {
            case 0:
                FeedStoryModel feedStoryModel = (FeedStoryModel) obj4;
                Function3 function3 = (Function3) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kinds 0 and 1 take the same path and pass interleaveBits(1) whatever flags
                // holds. flags reaches FriendshipRow as a separate argument.
                int changedFlags = UiUtils.interleaveBits(1);
                ActivityFeedComposables.FriendshipRow(feedStoryModel, this.flags, this.enabled, function3, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                FeedStoryModel feedStoryModel2 = (FeedStoryModel) obj4;
                Function3 function32 = (Function3) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = UiUtils.interleaveBits(1);
                ActivityFeedComposables.FriendshipRow(feedStoryModel2, this.flags, this.enabled, function32, composer2, changedFlags2);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 arrives here and casts state and callback to the
                // types the second constructor stores.
                Direction direction = (Direction) obj4;
                TextFieldManager textFieldManager = (TextFieldManager) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // flags is ORed with 1 before interleaving. For example, flags 6 becomes
                // interleaveBits(7), and flags 1 stays interleaveBits(1).
                int interleaveBits = UiUtils.interleaveBits(this.flags | 1);
                LayoutSolver.TextFieldContent(this.enabled, direction, textFieldManager, composer4, interleaveBits);
                return Unit.INSTANCE;
        }
    }
}
