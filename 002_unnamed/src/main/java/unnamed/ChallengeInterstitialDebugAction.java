/*
 * Adapts a debug fragment's composable content to a two-argument function that takes a composer
 * and its changed flags; the byte variant chooses which of the fragment's static content functions
 * runs.
 */
package unnamed;

import com.velvadex.android.debug.ChallengeInterstitialDebugFragment;

import kotlin.jvm.functions.Function2;

public final class ChallengeInterstitialDebugAction implements Function2 {
    public final byte variant;
    public final ChallengeInterstitialDebugFragment fragment;

    public ChallengeInterstitialDebugAction(ChallengeInterstitialDebugFragment challengeInterstitialDebugFragment, byte variant) {
        this.variant = variant;
        this.fragment = challengeInterstitialDebugFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte variant = this.variant;
        ChallengeInterstitialDebugFragment challengeInterstitialDebugFragment = this.fragment;
        Composer composer = (Composer) obj;
        // Unboxes the changed flags, so a null second argument throws.
        int changed = (Integer) obj2;
        // Variant 0 renders the root content; every other byte value falls through to the debug
        // screen content.
        switch (variant) {
            case 0:
                return ChallengeInterstitialDebugFragment.rootContent$lambda$1(challengeInterstitialDebugFragment, composer, changed);
            default:
                return ChallengeInterstitialDebugFragment.debugScreenContent(challengeInterstitialDebugFragment, composer, changed);
        }
    }
}
