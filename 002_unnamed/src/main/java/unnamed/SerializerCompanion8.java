/*
 * Returns the shared Model8Serializer instance from every call to serializer.
 */
package unnamed;

public final class SerializerCompanion8 {
    public final KSerializer serializer() {
        return Model8Serializer.INSTANCE;
    }
}
