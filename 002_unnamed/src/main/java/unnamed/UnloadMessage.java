package unnamed;

/**
 * Single shared TypedMessage instance, serialized under the name "unload".
 */
@SerialName("unload")
@Serializable
public final class UnloadMessage extends TypedMessage {

    public static final UnloadMessage INSTANCE = new UnloadMessage();
    /**
     * With PUBLICATION mode, concurrent first calls may each run the initializer, but all see one
     * published value.
     */
    public static final Lazy serializerDelegate = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            UnloadSerializerProvider.UNLOAD_SERIALIZER
    );

    public final KSerializer serializer() {
        return (KSerializer) serializerDelegate.getValue();
    }

}
