/*
 * Returns the serializer held in SerializableModel.cachedSerializer, cast to KSerializer.
 */
package unnamed;

public final class ModelSerializers {

    public final KSerializer serializer() {
        return (KSerializer) SerializableModel.cachedSerializer.getValue();
    }
}
