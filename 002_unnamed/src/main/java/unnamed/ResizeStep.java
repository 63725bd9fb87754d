/*
 * Stateless transform step serialized under the name "resize". The single INSTANCE hands out one
 * serializer, which is created lazily on first request.
 */
package unnamed;

@SerialTypeName("resize")
@SerializableMarker
public final class ResizeStep extends TransformStep {
    public static final ResizeStep INSTANCE = new ResizeStep();
    public static final Lazy2 serializerLazy = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, ResizeStepSerializerFactory.INSTANCE);

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }
}
