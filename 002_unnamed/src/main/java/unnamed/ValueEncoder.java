/*
 * Writes one value to a ValueWriter target; the byte chosen at construction decides whether values
 * are treated as strings or booleans.
 */
package unnamed;

import java.io.IOException;

public final class ValueEncoder implements SingleValueEncoder {
    // 0 encodes strings, any other value encodes booleans.
    public final byte type;
    public ValueEncoder(byte type) {
        this.type = type;
    }

    @Override
    public final void encode(Object object, Object target) throws IOException {
        switch (type) {
            case 0:
                // The target must be a ValueWriter and the object a String, else
                // ClassCastException is thrown.
                ValueWriter valueWriter = (ValueWriter) target;
                String value = (String) object;
                valueWriter.add(value);
                break;
            default:
                ValueWriter valueWriter1 = (ValueWriter) target;
                Boolean value1 = (Boolean) object;
                // The Boolean is unboxed, so a null value throws NullPointerException.
                valueWriter1.add(value1.booleanValue());
                break;
        }
    }
}
