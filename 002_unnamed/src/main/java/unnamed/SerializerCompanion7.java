/*
 * Returns the shared generated serializer instance.
 */
package unnamed;

public final class SerializerCompanion7 {
    public final KSerializer serializer() {
        return GeneratedSerializer7.INSTANCE;
    }
}
