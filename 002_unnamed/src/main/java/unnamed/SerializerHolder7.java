/*
 * Returns the single shared serializer instance from SerializerHolder6.
 */
package unnamed;

public final class SerializerHolder7 {
    public final ValueSerializer serializer() {
        return SerializerHolder6.INSTANCE;
    }
}
