package unnamed;

import java.io.Serializable;

/**
 * String wrapper whose equality ignores case; value must not be null or equals and hashCode throw.
 */
public final class CaseInsensitiveString implements Serializable {
    private static final long serialVersionUID = 1;
    public final String value;

    public CaseInsensitiveString(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CaseInsensitiveString)) {
            return false;
        }
        return this.value.equalsIgnoreCase(((CaseInsensitiveString) obj).value);
    }

    @Override
    public final int hashCode() {
        // Lowercasing keeps equal values hashing alike, e.g. "Run" and "RUN" both hash as "run".
        return this.value.toLowerCase().hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
