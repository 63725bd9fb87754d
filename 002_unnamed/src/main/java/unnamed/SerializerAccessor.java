/*
 * Returns the serializer held by ConversationRole2's cached delegate, cast to KSerializer.
 */
package unnamed;

public final class SerializerAccessor {
    public final KSerializer serializer() {
        return (KSerializer) ConversationRole2.$cachedSerializer$delegate.getValue();
    }
}
