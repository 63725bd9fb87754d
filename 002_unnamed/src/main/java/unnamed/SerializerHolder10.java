package unnamed;

public final class SerializerHolder10 {

    /**
     * Reads the serializer from FormElementType's shared cached delegate instead of building a new
     * one.
     */
    public final KSerializer serializer() {
        return (KSerializer) FormElementType.$cachedSerializer$delegate.getValue();
    }

    public SerializerHolder10() {
    }
}
