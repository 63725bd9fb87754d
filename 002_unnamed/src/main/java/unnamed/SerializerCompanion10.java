/*
 * Hands out the one shared CompanionSerializer instance rather than building a serializer on each
 * call.
 */
package unnamed;

public final class SerializerCompanion10 {
    public final KSerializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
