/*
 * Serializable value that carries one flag, whether more conversations exist. Equality, hash code
 * and text form all depend on that flag alone.
 */
package unnamed;

@SerializableMarker
public final class ConversationsPaginationDto {

    public static final StoryPlaceholder Companion = new StoryPlaceholder();
    public final boolean hasMore;

    public ConversationsPaginationDto(int seen, boolean hasMore) {
        // The given hasMore is kept only when bit 0 of seen is set. For example, seen 0 with true
        // yields false, and seen 1 with true yields true.
        if ((seen & 1) == 0) {
            this.hasMore = false;
        } else {
            this.hasMore = hasMore;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationsPaginationDto)) {
            return false;
        }
        ConversationsPaginationDto conversationsPaginationDto =
                (ConversationsPaginationDto)other;
        // Two instances are equal exactly when their flags match, which agrees with hashCode
        // below.
        return this.hasMore == conversationsPaginationDto.hasMore;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hasMore);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder =
                new StringBuilder("ConversationsPaginationDto(hasMore=");
        return IntHashing.appendBoolAndChar(stringBuilder, this.hasMore, ')');
    }
}
