/*
 * Kotlin one-argument function that forwards a Boolean, together with the captured qm7 and view
 * model, to one of two ChallengeHistoryViewModel static callbacks and returns that callback's
 * result.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehistory.viewmodel.ChallengeHistoryViewModel;

import kotlin.jvm.functions.Function1;

public final class ChallengeHistoryFilterFunction implements Function1 {

    public final byte kind;
    public final qm7 filter;
    public final ChallengeHistoryViewModel viewModel;

    public ChallengeHistoryFilterFunction(qm7 liveData, ChallengeHistoryViewModel challengeHistoryViewModel, byte kind) {
        this.kind = kind;
        this.filter = liveData;
        this.viewModel = challengeHistoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte b = this.kind;
        ChallengeHistoryViewModel challengeHistoryViewModel = this.viewModel;
        qm7 liveData = this.filter;
        Boolean bool = (Boolean) obj;
        // Kind 0 calls onLoadingChanged and any other kind calls onEmptyStateContainerChanged; an
        // argument that is not a Boolean throws ClassCastException before the switch.
        switch (b) {
            case 0:
                return ChallengeHistoryViewModel.onLoadingChanged(liveData, challengeHistoryViewModel, bool);
            default:
                return ChallengeHistoryViewModel.onEmptyStateContainerChanged(liveData, challengeHistoryViewModel, bool);
        }
    }
}
