/*
 * Deferred builder of a friend challenge's description data: mode 0 returns the list description
 * and any other mode the long description, each built from the stored friend when invoke runs.
 */
package unnamed;

import com.velvadex.android.activity.challenge.model.ChallengeModel$ChallengeType$Friend;

import kotlin.jvm.functions.Function0;

public final class FriendChallengeSupplier implements Function0 {
    public final ChallengeModel$ChallengeType$Friend friend;
    public final byte mode;

    public FriendChallengeSupplier(ChallengeModel$ChallengeType$Friend friend, byte mode) {
        this.mode = mode;
        this.friend = friend;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        ChallengeModel$ChallengeType$Friend friend = this.friend;
        switch (mode) {
            case 0:
                return ChallengeModel$ChallengeType$Friend.buildListDescriptionData(friend);
            default:
                return ChallengeModel$ChallengeType$Friend.buildLongDescriptionData(friend);
        }
    }
}
