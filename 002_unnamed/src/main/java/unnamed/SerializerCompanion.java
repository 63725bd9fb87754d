/*
 * Returns the shared GeneratedTypeSerializer.INSTANCE as the serializer for this type.
 */
package unnamed;

public final class SerializerCompanion {
    public final TypeSerializer serializer() {
        return GeneratedTypeSerializer.INSTANCE;
    }
}
