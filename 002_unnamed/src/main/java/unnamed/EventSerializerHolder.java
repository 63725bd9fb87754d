/*
 * Supplies the shared EventSerializer instance as this type's serializer.
 */
package unnamed;

public final class EventSerializerHolder {
    public final KSerializer serializer() {
        return EventSerializer.INSTANCE;
    }
}
