/*
 * A two-argument function object that captures the arguments of a featured-challenge screen. When
 * invoked with a composer and an int, it passes them, along with the captured values, to one of
 * two static FeaturedChallengeScreenKt entry points chosen by the type byte.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehome.compose.FeaturedChallengeScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChallengeComposableLambda implements Function2 {
    /**
     * 0 selects recomposeFeaturedChallengeScreen; any other value selects
     * invalidateFeaturedChallengeScreen.
     */
    public final byte type;
    public final List challenges;
    public final boolean enabled;
    public final Function1 onClick;
    public final ModifierChain modifier;
    public final int fixedWidth;
    public final int fixedHeight;

    public ChallengeComposableLambda(List list, boolean z, Function1 function1, ModifierChain modifierChain, int i, int i2, byte b) {
        this.type = b;
        this.challenges = list;
        this.enabled = z;
        this.onClick = function1;
        this.modifier = modifierChain;
        this.fixedWidth = i;
        this.fixedHeight = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                // The first argument must be a Composer and the second an Integer. Any other type
                // throws ClassCastException, and a null second argument throws when it is unboxed.
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return FeaturedChallengeScreenKt.recomposeFeaturedChallengeScreen(this.challenges, this.enabled, this.onClick, this.modifier, this.fixedWidth, this.fixedHeight, composer, intValue);
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return FeaturedChallengeScreenKt.invalidateFeaturedChallengeScreen(this.challenges, this.enabled, this.onClick, this.modifier, this.fixedWidth, this.fixedHeight, composer2, intValue2);
            }
        }
    }
}
