/*
 * Adapts one of two ChallengeHomeFragment handlers to a one-argument function, chosen by kind:
 * kind 0 applies a loading flag, and any other kind applies a history-friend margin size.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeHomeFragment;
import com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeHomeViewModel;

import kotlin.jvm.functions.Function1;

public final class ChallengeHomeFragmentLambda implements Function1 {
    public final byte kind;
    public final ChallengeHomeFragment fragment;

    public ChallengeHomeFragmentLambda(ChallengeHomeFragment challengeHomeFragment, byte kind) {
        this.kind = kind;
        this.fragment = challengeHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ChallengeHomeFragment.applyLoadingState(this.fragment, (Boolean) obj);
            // Every non-zero kind lands here, so the argument must be a HistoryFriendMarginSize or
            // the cast throws ClassCastException.
            default:
                return ChallengeHomeFragment.applyHistoryFriendMargin(this.fragment, (ChallengeHomeViewModel.HistoryFriendMarginSize) obj);
        }
    }
}
