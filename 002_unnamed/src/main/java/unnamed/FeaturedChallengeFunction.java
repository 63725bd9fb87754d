/*
 * Two-argument function used as a composable lambda. invoke casts its arguments to a Composer and
 * an Integer and forwards both, with the stored fragment, to a static render method on
 * FeaturedChallengeFragment.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehome.fragment.FeaturedChallengeFragment;

import kotlin.jvm.functions.Function2;

public final class FeaturedChallengeFunction implements Function2 {
    public final byte mode;
    public final FeaturedChallengeFragment fragment;

    public FeaturedChallengeFunction(FeaturedChallengeFragment featuredChallengeFragment, byte mode) {
        this.mode = mode;
        this.fragment = featuredChallengeFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        byte b = this.mode;
        FeaturedChallengeFragment featuredChallengeFragment = this.fragment;
        Composer composer = (Composer) composerObject;
        int intValue = ((Integer) changedObject).intValue();
        // Mode 0 renders the content; any other mode renders the challenge list. The render
        // method's result is returned unchanged.
        switch (b) {
            case 0:
                return FeaturedChallengeFragment.renderContent(featuredChallengeFragment, composer, intValue);
            default:
                return FeaturedChallengeFragment.renderChallengeList(featuredChallengeFragment, composer, intValue);
        }
    }
}
