/*
 * Serializable holder of a byte array, start and end ints, and string attributes. childSerializers
 * has four slots; the first is a lazily created string-array serializer and the other three are
 * null.
 */
package unnamed;

@SerializableMarker
public final class TextBlockData {
    public static final TextBlockDataCompanion Companion = new TextBlockDataCompanion();
    public static final Lazy2[] childSerializers = {LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, SerializerLambdas.STRING_ARRAY_SERIALIZER), null, null, null};
    public byte[] data;
    public int end;
    public String[] attributes;
    public int start;
}
