/*
 * Every operation passes straight to the wrapped field except get, set and the two bounds. get
 * reads a wrapped 0 as m+1, where m is the wrapped maximum, and set turns m+1 back into 0 before
 * delegating, so the two stay inverse.
 */
package unnamed;

/** Wraps another field so that zero reads as the maximum value; the minimum value is one. */
public final class ZeroAsMaximumField extends DelegatingDateTimeField {

    public ZeroAsMaximumField(DateTimeFieldBase dateTimeField, DateFieldType fieldType) {
        super(dateTimeField, fieldType);
    }

    @Override
    public final boolean isLeap(long j) {
        return this.field.isLeap(j);
    }

    @Override
    public final long roundFloor(long j) {
        return this.field.roundFloor(j);
    }

    @Override
    public final long roundCeiling(long j) {
        return this.field.roundCeiling(j);
    }

    @Override
    public final long remainder(long j) {
        return this.field.remainder(j);
    }

    @Override
    public final long set(int i, long j) {
        // e.g. if the wrapped field runs 0..23, max is 24: set(24, j) stores 0 and set(5, j)
        // stores 5.
        int max = getMaximumValue();
        // The bounds check against 1..max runs before any mapping.
        AndroidVersion.verifyValueBounds(this, i, 1, max);
        if (i == max) {
            i = 0;
        }
        return this.field.set(i, j);
    }

    @Override
    public final long add(int i, long j) {
        return this.field.add(i, j);
    }

    @Override
    public final long addLongAmount(long j, long j2) {
        return this.field.addLongAmount(j, j2);
    }

    @Override
    public final int get(long j) {
        int value = this.field.get(j);
        // With a wrapped 0..23, a stored 0 reads as 24 and 7 reads as 7.
        return value == 0 ? getMaximumValue() : value;
    }

    @Override
    public final int getDifference(long j, long j2) {
        return this.field.getDifference(j, j2);
    }

    @Override
    public final long getDifferenceAsLong(long j, long j2) {
        return this.field.getDifferenceAsLong(j, j2);
    }

    @Override
    public final DurationSpanField getLeapDurationField() {
        return this.field.getLeapDurationField();
    }

    @Override
    public final int getMaximumValue() {
        // One above the wrapped maximum, since the wrapped 0 now reads as this value.
        return this.field.getMaximumValue() + 1;
    }

    @Override
    public final int getMinimumValue() {
        return 1;
    }
}
