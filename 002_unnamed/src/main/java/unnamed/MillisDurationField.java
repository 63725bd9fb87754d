/*
 * Duration field for a one-millisecond unit, kept as a singleton: readResolve replaces
 * deserialized copies with INSTANCE, any MillisDurationField counts as equal, and the hash is
 * constant.
 */
package unnamed;

import java.io.Serializable;

public final class MillisDurationField extends DurationField implements Serializable {
    public static final MillisDurationField INSTANCE = new MillisDurationField();
    private static final long serialVersionUID = 2656707858124633367L;

    public MillisDurationField() {
        super(0);
    }

    private Object readResolve() {
        return INSTANCE;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object other) {
        long unitMillis = ((DurationField) other).getUnitMillis();
        // Compares unit sizes against this field's unit of 1: an equal unit gives 0, a larger unit
        // gives -1, and a smaller unit gives 1; e.g. a unit of 1000 gives -1.
        if (1 == unitMillis) {
            return 0;
        }
        return 1 < unitMillis ? -1 : 1;
    }

    @Override // unnamed.DurationField
    public int getDifference(long minuendInstant, long subtrahendInstant) {
        // The subtraction and the narrowing to int go through AuthValidator's helpers instead of
        // plain long arithmetic and a cast.
        return AuthValidator.safeToInt(AuthValidator.safeSubtract(minuendInstant, subtrahendInstant));
    }

    public boolean equals(Object obj) {
        return obj instanceof MillisDurationField;
    }

    @Override // unnamed.DurationField
    public int hashCode() {
        return 1;
    }

    @Override // unnamed.DurationField
    public boolean isPrecise() {
        return true;
    }

    @Override // unnamed.DurationField
    public boolean isSupported() {
        return true;
    }

    public String toString() {
        return "DurationField[millis]";
    }
}
