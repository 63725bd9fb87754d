/*
 * Requests that a proactive message be cleared, identified only by its integer id.
 */
package unnamed;

public final class ClearProactiveMessage extends ApiRequest {
    public final int proactiveMessageId;

    public ClearProactiveMessage(int proactiveMessageId) {
        this.proactiveMessageId = proactiveMessageId;
    }

    /**
     * Two requests are equal exactly when their ids match, and hashCode hashes the same id. Equal
     * requests therefore share a hash, so they work as map keys or set members.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClearProactiveMessage)) {
            return false;
        }
        ClearProactiveMessage other = (ClearProactiveMessage) o;
        return proactiveMessageId == other.proactiveMessageId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(proactiveMessageId);
    }

    @Override
    public final String toString() {
        return StringHelpers.appendAndClose(new StringBuilder("ClearProactiveMessage(proactiveMessageId="),
                proactiveMessageId, ')');
    }
}
