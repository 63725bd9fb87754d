/*
 * Wraps a later click action on one challenge history item as a no-argument function, with the
 * type byte choosing the action when invoke runs.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehistory.adapter.ChallengeHistoryAdapter;

import kotlin.jvm.functions.Function0;

public final class ChallengeHistoryActionInvoker implements Function0 {
    public final byte type;
    public final ChallengeHistoryAdapter adapter;
    public final ChallengeHistoryItem challengeHistoryItem;

    public ChallengeHistoryActionInvoker(
            final ChallengeHistoryAdapter adapter,
            final ChallengeHistoryItem item,
            final byte type )
    {
        this.type = type;
        this.adapter = adapter;
        this.challengeHistoryItem = item;
    }

    @Override
    public final Object invoke() {
        // Type 0 calls onItemClick, every other value calls onItemSecondaryClick, and the result
        // of either is returned unchanged.
        switch( this.type ) {
            case 0:
                return ChallengeHistoryAdapter.onItemClick( adapter, challengeHistoryItem );
            default:
                return ChallengeHistoryAdapter.onItemSecondaryClick( adapter, challengeHistoryItem );
        }
    }
}
