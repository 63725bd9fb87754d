/*
 * A serializable data holder with five mutable public fields and a static table of per-field
 * serializers, built once when the class loads.
 */
package unnamed;

import java.util.List;

@SerializableMarker
public final class ExerciseSummaryDto {
    public static final LazyValue[] fieldSerializers;
    public static final SerializerProvider12 Companion;
    public List items;
    public String name;
    public Byte statusCode;
    public Byte subTypeCode;
    public Byte typeCode;

    static {
        Companion = new SerializerProvider12();
        // Only the list field has its own serializer.
        LazyValue[] arr = new LazyValue[5];
        // The other four slots stay null. Slot 4 is filled by Lazies.create in PUBLICATION mode
        // from DefaultObjectFactory.INSTANCE.
        arr[4] = Lazies.create(LazyMode.PUBLICATION, DefaultObjectFactory.INSTANCE);
        fieldSerializers = arr;
    }
}
