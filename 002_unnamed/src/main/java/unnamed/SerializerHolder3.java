/*
 * Returns the value held by SerializerLazy.cachedSerializer, cast to jo6.
 */
package unnamed;

public final class SerializerHolder3 {
    public final jo6 serializer() {
        return (jo6) SerializerLazy.cachedSerializer.getValue();
    }
}
