/*
 * Wraps a string so that equality and hashing ignore case, letting it serve as a case-insensitive
 * key in hash-based collections; toString returns the wrapped text unchanged.
 */
package unnamed;

import java.io.Serializable;

public final class CaseInsensitiveString implements Serializable {
    private static final long serialVersionUID = 1;
    public final String value;

    public CaseInsensitiveString(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null and objects of any other type are always unequal here.
        if (!(obj instanceof CaseInsensitiveString)) {
            return false;
        }
        return this.value.equalsIgnoreCase(((CaseInsensitiveString) obj).value);
    }

    @Override
    public final int hashCode() {
        // Folding each character the way equalsIgnoreCase does keeps equal values hashing alike, e.g. "Run" and "RUN".
        int h = 0;
        for (int i = 0; i < this.value.length(); ) {
            int cp = this.value.codePointAt(i);
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            i += Character.charCount(cp);
        }
        // An empty string hashes to 0, because the loop never runs.
        return h;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
