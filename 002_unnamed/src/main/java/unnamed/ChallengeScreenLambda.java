/*
 * Wraps a callback and a challenge model in a no-argument function. Its invoke forwards both to
 * one of three screen helpers, chosen by a variant byte fixed at construction, and returns the
 * helper's result.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehome.compose.MyChallengesScreenKt;
import com.velvadex.android.activity.challenge.friendchallenge.compose.FriendChallengesScreenKt;
import com.velvadex.android.activity.challenge.model.MyChallengeModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChallengeScreenLambda implements Function0 {
    public final byte variant;
    public final MyChallengeModel model;
    public final Function1 callback;

    public ChallengeScreenLambda(Function1 function1, MyChallengeModel myChallengeModel, byte b) {
        this.variant = b;
        this.callback = function1;
        this.model = myChallengeModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.variant;
        MyChallengeModel myChallengeModel = this.model;
        Function1 function1 = this.callback;
        // Variant 0 goes to onChallengeClick and 1 to onChallengeSelected. Any other byte,
        // including negatives, goes to dispatchModel, so only those two values pick the
        // friend-challenge helpers.
        switch (b) {
            case 0:
                return FriendChallengesScreenKt.onChallengeClick(function1, myChallengeModel);
            case 1:
                return FriendChallengesScreenKt.onChallengeSelected(function1, myChallengeModel);
            default:
                return MyChallengesScreenKt.dispatchModel(function1, myChallengeModel);
        }
    }
}
