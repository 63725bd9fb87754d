/*
 * Adapts five static ChallengeHistoryFragment callbacks to the single Kotlin Function1 type.
 * classId is fixed at construction and selects which callback invoke forwards to. invoke passes
 * the bound fragment together with the argument, cast to the type that callback expects.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehistory.fragment.ChallengeHistoryFragment;
import com.velvadex.android.activity.challenge.model.MyHistoryChallengeModel;

import kotlin.jvm.functions.Function1;

public final class ChallengeHistoryDispatcher implements Function1 {

    public final byte classId;
    public final ChallengeHistoryFragment fragment;

    public ChallengeHistoryDispatcher(ChallengeHistoryFragment challengeHistoryFragment, byte b) {
        this.classId = b;
        this.fragment = challengeHistoryFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 to 3 each expect one specific argument type. Any other classId, not only 4, goes
        // to onLoadStateChanged. An argument of the wrong type fails with ClassCastException.
        switch (this.classId) {
            case 0:
                return ChallengeHistoryFragment.navigateToDetail(this.fragment, (MyHistoryChallengeModel) obj);
            case 1:
                return ChallengeHistoryFragment.submitPagingData(this.fragment, (ScreenState) obj);
            case 2:
                return ChallengeHistoryFragment.updateRefreshing(this.fragment, (Boolean) obj);
            case 3:
                return ChallengeHistoryFragment.updateEmptyView(this.fragment, (Boolean) obj);
            default:
                return ChallengeHistoryFragment.onLoadStateChanged(this.fragment, (EmitValue) obj);
        }
    }
}
