/*
 * Supplies the shared MessageItemDtoSerializer instance; each call returns that same object.
 */
package unnamed;

public final class SerializerProvider5
{
    public final ObjectSerializer serializer()
    {
        return MessageItemDtoSerializer.INSTANCE;
    }
}
