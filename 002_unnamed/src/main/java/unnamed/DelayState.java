/*
 * Value object for a request naming one proactive message by its integer id. Two instances are
 * equal exactly when their ids match, the hash is the id's hash, and toString prints
 * GetProactiveMessage(proactiveMessageId=<id>).
 */
package unnamed;

public final class DelayState extends ApiRequest {

    public final int proactiveMessageId;

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            // instanceof is false for null, so a null argument returns false here.
            if (!(other instanceof DelayState)) {
                return false;
            }

            DelayState state = (DelayState)other;
            if (proactiveMessageId != state.proactiveMessageId) {
                return false;
            }

            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Uses only the id, as equals does, so equal objects hash alike.
        return Integer.hashCode(proactiveMessageId);
    }

    @Override
    public final String toString() {
        return StringHelpers.appendIntAndChar(new StringBuilder("GetProactiveMessage(proactiveMessageId="), proactiveMessageId, ')');
    }

    public DelayState(int proactiveMessageId) {
        this.proactiveMessageId = proactiveMessageId;
    }
}
