/*
 * Function object that takes a keyboard action listener and passes it, with the stored focus
 * manager, to one of two debug-fragment helpers chosen by the kind byte.
 */
package unnamed;

import com.velvadex.android.debug.ChallengeInterstitialDebugFragmentKt;

import kotlin.jvm.functions.Function1;

public final class ChallengeInterstitialAction implements Function1 {
    public final FocusManager state;
    public final byte kind;

    public ChallengeInterstitialAction(FocusManager state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    public final Object invoke(Object bottomAppendViewConf2) {
        // Kind 0 picks the click helper; every other value falls through to the action helper.
        switch (this.kind) {
            case 0:
                return ChallengeInterstitialDebugFragmentKt.hideKeyboardOnClick(this.state, (KeyboardActionListener) bottomAppendViewConf2);
            default:
                return ChallengeInterstitialDebugFragmentKt.hideKeyboardOnAction(this.state, (KeyboardActionListener) bottomAppendViewConf2);
        }
    }
}
