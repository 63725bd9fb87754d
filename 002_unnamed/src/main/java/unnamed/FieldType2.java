/*
 * Lists field kinds, each paired with a default value: zero of the matching number type, false, an
 * empty string, a ChangeListener constant for byte strings, and null for enum and message.
 */
package unnamed;

import java.io.Serializable;

public enum FieldType2 {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ChangeListener.SAMPLE_RATES_MPEG1),
    ENUM(null),
    MESSAGE(null);
    
    public final Object defaultValue;

    FieldType2(Serializable serializable) {
        this.defaultValue = serializable;
    }
}
