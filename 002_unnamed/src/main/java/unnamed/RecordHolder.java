/*
 * Immutable wrapper holding one challenge visibility value set at construction.
 */
package unnamed;

public final class RecordHolder {
    public final ChallengeVisibility visibility;

    public RecordHolder(ChallengeVisibility challengeVisibility) {
        this.visibility = challengeVisibility;
    }
}
