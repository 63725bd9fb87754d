/*
 * Returns the shared AttachmentsRulesSerializer instance from every call to serializer.
 */
package unnamed;

public final class SerializerHolder11 {
    public final KSerializer serializer() {
        return AttachmentsRulesSerializer.INSTANCE;
    }
}
