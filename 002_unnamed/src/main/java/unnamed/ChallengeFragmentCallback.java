/*
 * Turns four static MyChallengesFragment handlers into one single-argument function bound to one
 * fragment. The type byte picks both the handler and the cast applied to the argument.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehome.fragment.MyChallengesFragment;
import com.velvadex.android.activity.challenge.model.MyChallengeModel;

import kotlin.jvm.functions.Function1;

public final class ChallengeFragmentCallback implements Function1 {
    public final byte type;
    public final MyChallengesFragment fragment;

    public ChallengeFragmentCallback(MyChallengesFragment myChallengesFragment, byte b) {
        this.type = b;
        this.fragment = myChallengesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MyChallengesFragment myChallengesFragment = this.fragment;
        // Cases 0 and 1 expect a Boolean, case 2 a MyChallengeModel, and any other type an
        // Integer. The handler's result is returned unchanged.
        switch (this.type) {
            case 0:
                return MyChallengesFragment.onLoadingChanged(myChallengesFragment, (Boolean) obj);
            case 1:
                return MyChallengesFragment.onRefreshRequested(myChallengesFragment, (Boolean) obj);
            case 2:
                return MyChallengesFragment.onChallengeCardTapped(myChallengesFragment, (MyChallengeModel) obj);
            default:
                return MyChallengesFragment.onVisibleCountChanged(myChallengesFragment, (Integer) obj);
        }
    }
}
