/*
 * Its serializer method always returns the shared SubmitDescriptor2Serializer.INSTANCE.
 */
package unnamed;

public final class SerializerHolder17 {
    public final KSerializer serializer() {
        return SubmitDescriptor2Serializer.INSTANCE;
    }
}
