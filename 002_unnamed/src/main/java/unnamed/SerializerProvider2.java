/*
 * Hands out the shared EntrySerializer instance as its serializer.
 */
package unnamed;

public final class SerializerProvider2 {
    public final TypeSerializer serializer() {
        return EntrySerializer.INSTANCE;
    }
}
