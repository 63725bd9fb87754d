/*
 * Returns AuthorSubtype's serializer from its cached lazy delegate, cast to KSerializer.
 */
package unnamed;

public final class SerializerProvider20 {

    public final KSerializer serializer() {
        return (KSerializer) AuthorSubtype.$cachedSerializer$delegate.getValue();
    }
}
