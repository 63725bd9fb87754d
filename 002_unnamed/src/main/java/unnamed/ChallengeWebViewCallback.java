/*
 * Adapts one fragment to Kotlin's Function1 by forwarding the argument to a static handler on
 * ChallengeWebViewFragment, together with the fragment itself. The handler is picked by the caseId
 * byte that was fixed at construction.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeWebViewFragment;
import com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeWebDetailViewModel;

import kotlin.jvm.functions.Function1;

public final class ChallengeWebViewCallback implements Function1 {
    public final byte caseId;
    public final ChallengeWebViewFragment fragment;

    public ChallengeWebViewCallback(ChallengeWebViewFragment challengeWebViewFragment, byte b) {
        this.caseId = b;
        this.fragment = challengeWebViewFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte b = this.caseId;
        ChallengeWebViewFragment challengeWebViewFragment = this.fragment;
        // Case 0 takes challenge details, 1 a Void error-navigation value, and 2 a Boolean loading
        // flag. Every other caseId, not just 3, reaches the share-request handler. An argument of
        // the wrong type throws ClassCastException at its cast.
        switch (b) {
            case 0:
                return ChallengeWebViewFragment.handleChallengeDetails(challengeWebViewFragment, (ChallengeWebDetailViewModel.ChallengeWebDetails) obj);
            case 1:
                return ChallengeWebViewFragment.handleErrorNavigation(challengeWebViewFragment, (Void) obj);
            case 2:
                return ChallengeWebViewFragment.handleLoadingChanged(challengeWebViewFragment, (Boolean) obj);
            default:
                return ChallengeWebViewFragment.handleShareRequest(challengeWebViewFragment, (ChallengeWebDetailViewModel.ChallengeShareRequest) obj);
        }
    }
}
