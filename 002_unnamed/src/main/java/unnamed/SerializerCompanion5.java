/*
 * Accessor that returns the shared serializer p34.a.
 */
package unnamed;

public final class SerializerCompanion5 {

    public final KSerializer serializer() {
        return p34.a;
    }
}
