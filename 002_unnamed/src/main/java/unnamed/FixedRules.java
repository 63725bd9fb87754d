/*
 * Wraps a single zone offset as a fixed rule set whose text form prefixes the offset with
 * FixedRules:.
 */
package unnamed;

import java.io.Serializable;

public final class FixedRules extends ListComposite implements Serializable {
    private static final long serialVersionUID = -8733721350312276297L;
    public final ZoneOffset2 rules;

    public FixedRules(ZoneOffset2 zoneOffset2) {
        super(0);
        this.rules = zoneOffset2;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal when their offsets are equal; the value passed to the superclass
        // constructor plays no part.
        if (this == obj) {
            return true;
        }
        return (obj instanceof FixedRules) && this.rules.equals(((FixedRules) obj).rules);
    }

    @Override
    public final int hashCode() {
        int seconds = this.rules.totalSeconds;
        return seconds + 31 ^ seconds + 31 ^ 1;
    }

    @Override
    public final String toString() {
        return "FixedRules:" + this.rules;
    }
}
