/*
 * Returns the shared BrandDtoSerializerImpl instance as this holder's serializer.
 */
package unnamed;

public final class BrandDtoSerializerHolder
{
    public final KSerializer serializer() {
        return BrandDtoSerializerImpl.INSTANCE;
    }
}
