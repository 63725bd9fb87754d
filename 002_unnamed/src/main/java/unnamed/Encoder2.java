/*
 * Contract for writing values one at a time: primitives and strings directly, enums by index
 * within a descriptor, and nulls. Nested structures go through the CompositeEncoder from
 * beginStructure, and inline values through a returned Encoder2.
 */
package unnamed;

public interface Encoder2 {
    CompositeEncoder beginStructure(ElementDescriptor element);

    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeChar(char value);

    void encodeDouble(double value);

    void encodeEnum(ElementDescriptor element, int index);

    void encodeFloat(float value);

    Encoder2 encodeInline(ElementDescriptor element);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeNull();

    void encodeSerializableValue(SerializationStrategy serializer, Object value);

    void encodeShort(short value);

    void encodeString(String value);

    NetworkMonitor getNetworkMonitor();
}
