/*
 * Gives callers the shared ModelSerializer9 instance; no new serializer is created.
 */
package unnamed;

public final class SerializerCompanion9 {
    public final KSerializer serializer() {
        return ModelSerializer9.INSTANCE;
    }
}
