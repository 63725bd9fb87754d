/*
 * Holds a message's fields in a SortedFieldMap and writes single field values to a VarintSizes
 * output according to their wire type. A message starts mutable. makeImmutable freezes the map
 * into read-only views once and then sets the immutable flag. The static initializer builds one
 * frozen empty instance through the marker constructor. equals and hashCode delegate to the field
 * map, and clone returns a fresh empty message only when this one holds no fields.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ImmutableMessage {
    public static final int DEFAULT_ID;
    public final SortedFieldMap fields;
    public boolean immutable;

    static {
        DEFAULT_ID = 0;
        new ImmutableMessage(0);
    }

    public ImmutableMessage() {
        // Mutable instances start with a SortedFieldMap built with 16 and no entries.
        this.fields = new SortedFieldMap(16);
    }

    public ImmutableMessage(int marker) {
        // The marker value is not read; the map is built with 0 and frozen at once.
        this.fields = new SortedFieldMap(0);
        this.makeImmutable();
        // This second call returns at once because immutable is already true.
        this.makeImmutable();
    }

    /**
     * Writes a tag and then the value encoded for the field type. A group is bracketed by
     * start-group (3) and end-group (4) tags around the nested message rather than getting one
     * tag.
     */
    public static void writeField(VarintSizes output, WireFieldType fieldType, int number, Object value) throws EncodingException {
        if (fieldType == WireFieldType.GROUP) {
            output.writeTag(number, 3);
            ((z2)value).h(output);
            output.writeTag(number, 4);
        } else {
            output.writeTag(number, fieldType.wireType);
            // Dispatches on the enum ordinal, so each case number depends on WireFieldType's
            // declaration order; reordering the enum would mismatch the encodings.
            switch (fieldType.ordinal()) {
                case 0:
                    // Doubles go out as their raw 64-bit pattern, so NaN payload bits are kept.
                    output.writeFixed64(Double.doubleToRawLongBits((Double)value));
                    break;
                case 1:
                    output.writeFixed32(Float.floatToRawIntBits((Float)value));
                    break;
                case 2:
                    output.writeUInt64((Long)value);
                    break;
                case 3:
                    output.writeUInt64((Long)value);
                    break;
                case 4:
                    output.writeInt32((Integer)value);
                    break;
                case 5:
                    output.writeFixed64((Long)value);
                    break;
                case 6:
                    output.writeFixed32((Integer)value);
                    break;
                case 7:
                    // A boolean is a single byte, 1 or 0.
                    output.writeByte((byte)((Boolean)value ? 1 : 0));
                    break;
                case 8:
                    // A string value that is already in byte form (ChangeListener) is written as
                    // bytes; otherwise it is written as a String.
                    if (value instanceof ChangeListener) {
                        output.writeBytes((ChangeListener)value);
                    } else {
                        output.writeString((String)value);
                    }
                    break;
                // The nested message body is written with no length prefix.
                case 9:
                    ((z2)value).h(output);
                    break;
                case 10:
                    // Length-delimited message: the size from g() goes first, then the body, so
                    // g() must equal the byte count that h() writes.
                    z2 message = (z2)value;
                    output.writeUInt32(message.g());
                    message.h(output);
                    break;
                case 11:
                    if (value instanceof ChangeListener) {
                        output.writeBytes((ChangeListener)value);
                        break;
                    }
                    byte[] byteArray = (byte[])value;
                    // A raw byte array is written as its length and then its bytes; e.g. {1,2}
                    // gives length 2 followed by those two bytes.
                    int length = byteArray.length;
                    output.writeUInt32(length);
                    output.writeRaw(byteArray, 0, length);
                    break;
                case 12:
                    output.writeUInt32((Integer)value);
                    break;
                case 13:
                    // Enum-like values are written by their number; plain Integers are also
                    // accepted.
                    if (value instanceof NumberProvider) {
                        output.writeInt32(((NumberProvider)value).getNumber());
                    } else {
                        output.writeInt32((Integer)value);
                    }
                    break;
                case 14:
                    output.writeFixed32((Integer)value);
                    break;
                case 15:
                    output.writeFixed64((Long)value);
                    break;
                case 16:
                    // zigzag encoding
                    int i = (Integer)value;
                    // E.g. -1 becomes 1 and 1 becomes 2, so small negative numbers stay short as
                    // varints.
                    output.writeUInt32(i << 1 ^ i >> 31);
                    break;
                case 17:
                    long l = (Long)value;
                    // Same mapping for 64-bit values, using an arithmetic shift by 63.
                    output.writeUInt64(l << 1 ^ l >> 63);
            }

        }
    }

    /**
     * Repeat calls do nothing once the immutable flag is set.
     */
    public void makeImmutable() {
        if (this.immutable) {
            return;
        }

        SortedFieldMap fields = this.fields;
        if (!fields.frozen) {
            // A map that is not yet frozen and holds any sorted or overflow entry goes to
            // Tint.throwClassCast and returns before freezing, so only an empty map is frozen
            // here.
            if (fields.entries.size() > 0) {
                Map.Entry entry = fields.getEntryAt(0);
                Tint.throwClassCast();
                return;
            }
            Iterator iterator = fields.getOverflowEntries().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                Tint.throwClassCast();
                return;
            }
        }

        if (!fields.frozen) {
            // Empty maps are replaced by the shared empty map and others are wrapped read-only, so
            // later writes through these fields throw UnsupportedOperationException.
            fields.sortedMap = fields.sortedMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(fields.sortedMap);
            fields.descendingMap = fields.descendingMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(fields.descendingMap);
            fields.frozen = true;
        }

        this.immutable = true;
    }

    @Override
    public Object clone() {
        ImmutableMessage messageSet = new ImmutableMessage();

        if (this.fields.entries.size() > 0) {
            Map.Entry entry = this.fields.getEntryAt(0);
            Tint.throwClassCast();
            return null;
        } else {
            Iterator iterator = this.fields.getOverflowEntries().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                Tint.throwClassCast();
                return null;
            } else {
                return messageSet;
            }
        }
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result = false;
            if (o instanceof ImmutableMessage) {
                ImmutableMessage another = (ImmutableMessage)o;
                // Equality depends only on the field maps; the immutable flag is not compared.
                result = this.fields.equals(another.fields);
            }

            return result;
        }
    }

    public int hashCode() {
        return this.fields.hashCode();
    }
}
