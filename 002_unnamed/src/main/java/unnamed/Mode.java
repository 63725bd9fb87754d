/*
 * Value type wrapping an autofill type code narrowed to a byte; equality, hashing and toString use
 * only that byte. The constructor keeps the low eight bits, so 1 and 257 produce equal modes.
 */
package unnamed;

public final class Mode {
    public final byte androidAutofillType;

    public Mode(int androidAutofillType) {
        this.androidAutofillType = (byte) androidAutofillType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Mode) || this.androidAutofillType != ((Mode) obj).androidAutofillType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.androidAutofillType);
    }

    @Override
    public final String toString() {
        return "AndroidContentDataType(androidAutofillType=" + ((int) this.androidAutofillType) + ')';
    }
}
