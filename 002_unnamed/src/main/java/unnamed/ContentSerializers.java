/*
 * Returns the single shared ContentSerializer instance from every serializer call.
 */
package unnamed;

public final class ContentSerializers {
    public final KSerializer serializer() {
        return ContentSerializer.INSTANCE;
    }
}
