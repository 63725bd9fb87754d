/*
 * Abstract base for rows that carry a participation type, set once in the constructor and read
 * through getType.
 */
package unnamed;

import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.ParticipationRowParticipationType;

public abstract class ParticipationRow {

    private final ParticipationRowParticipationType type;

    public ParticipationRow(ParticipationRowParticipationType type) {
        this.type = type;
    }

    public final ParticipationRowParticipationType getType() {
        return this.type;
    }
}
