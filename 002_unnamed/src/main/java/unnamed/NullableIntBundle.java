/*
 * A serializable holder of four optional Integer values and a byte code, with a
 * SerializerCompanion3 created once when the class loads.
 */
package unnamed;

@SerializableMarker
public final class NullableIntBundle {
    public static final SerializerCompanion3 Companion;
    public Integer firstValue;
    public Integer secondValue;
    public Integer thirdValue;
    public Integer fourthValue;
    public byte code;

    static {
        Companion = new SerializerCompanion3();
    }
}
