/*
 * Base for challenge history list items. Each item carries a ChallengeHistoryType fixed at
 * construction and exposed through getType.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehistory.viewmodel.ChallengeHistoryListItem$ChallengeHistoryType;

public abstract class ChallengeHistoryItem {
    private final ChallengeHistoryListItem$ChallengeHistoryType type;

    public ChallengeHistoryItem(ChallengeHistoryListItem$ChallengeHistoryType challengeHistoryListItem$ChallengeHistoryType) {
        this.type = challengeHistoryListItem$ChallengeHistoryType;
    }

    public final ChallengeHistoryListItem$ChallengeHistoryType getType() {
        return this.type;
    }
}
