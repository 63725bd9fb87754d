package unnamed;

import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeParticipantViewModel$ParticipationRow$ParticipationType;

/**
 * The participation type is fixed at construction, and getType always returns it unchanged.
 */
public abstract class ParticipationRow {

    private final FriendChallengeParticipantViewModel$ParticipationRow$ParticipationType type;

    public ParticipationRow(FriendChallengeParticipantViewModel$ParticipationRow$ParticipationType type) {
        this.type = type;
    }

    public final FriendChallengeParticipantViewModel$ParticipationRow$ParticipationType getType() {
        return this.type;
    }
}
