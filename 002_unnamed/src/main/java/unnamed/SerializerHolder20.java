/*
 * Returns the shared PageViewDtoSerializer instance.
 */
package unnamed;

public final class SerializerHolder20 {
    public final KSerializer serializer() {
        return PageViewDtoSerializer.INSTANCE;
    }
}
