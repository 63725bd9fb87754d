/*
 * Adapts one of five fragment handlers to a Kotlin Function1, chosen by the kind byte fixed at
 * construction. invoke casts its argument to the type that handler expects and returns the
 * handler's result.
 */
package unnamed;

import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengesFragment;
import com.velvadex.android.activity.challenge.model.MyChallengeModel;

import kotlin.jvm.functions.Function1;

public final class FriendChallengesCallback implements Function1 {
    public final byte kind;
    public final FriendChallengesFragment fragment;

    public FriendChallengesCallback(FriendChallengesFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        FriendChallengesFragment fragment = this.fragment;
        // Kinds 0 to 3 each pick one handler; any other value, including 4, goes to the
        // joined-count handler and casts the argument to Integer.
        switch (kind) {
            case 0:
                return FriendChallengesFragment.onChallengeCreateNavigated(fragment, (Void) arg);
            case 1:
                return FriendChallengesFragment.onChallengeDetailsRequested(fragment, (MyChallengeModel) arg);
            case 2:
                return FriendChallengesFragment.onChallengeCardTapped(fragment, (MyChallengeModel) arg);
            case 3:
                return FriendChallengesFragment.onInviteCountChanged(fragment, (Integer) arg);
            default:
                return FriendChallengesFragment.onJoinedCountChanged(fragment, (Integer) arg);
        }
    }
}
