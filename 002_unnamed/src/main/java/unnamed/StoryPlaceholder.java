/*
 * Hands out the ConversationsPaginationDtoSerializer singleton as this type's KSerializer.
 */
package unnamed;

public final class StoryPlaceholder {

    public final KSerializer serializer() {
        return ConversationsPaginationDtoSerializer.INSTANCE;
    }
}
