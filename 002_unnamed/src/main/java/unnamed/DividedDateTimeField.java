/*
 * Date-time field exposing only the remainder of a wrapped field's value modulo a divisor, so its
 * values run from 0 to divisor-1. get and set both use floor division, which keeps negative
 * wrapped values in consistent blocks, and rounding goes straight to the wrapped field.
 */
package unnamed;

public final class DividedDateTimeField extends DelegatingDateTimeField {
    public final byte divisor;
    public final DurationField durationField;
    public final DurationField rangeDurationField;

    public DividedDateTimeField(DateTimeFieldBuilder builder, DurationField durationField1, DurationFieldType durationFieldType) {
        super(builder.baseField, durationFieldType);
        divisor = builder.divisor;
        durationField = durationField1;
        rangeDurationField = builder.durationField;
    }

    public DividedDateTimeField(DateTimeFieldBuilder builder) {
        this(builder, builder.baseField.getDurationField(), builder.fieldType);
    }

    public DividedDateTimeField(DateTimeFieldBase dateTimeFieldBase, DurationField rangeField) {
        super(dateTimeFieldBase, DurationFieldType.MILLIS);
        rangeDurationField = rangeField;
        durationField = dateTimeFieldBase.getDurationField();
        // This constructor fixes the divisor at 100 and the field type at MILLIS; since the
        // divisor is a byte, it can never exceed 127.
        divisor = 100;
    }

    @Override
    public final long roundFloor(long j) {
        return wrappedField.roundFloor(j);
    }

    @Override
    public final long roundCeiling(long j) {
        return wrappedField.roundCeiling(j);
    }

    @Override
    public final long roundHalfFloor(long j) {
        return wrappedField.roundHalfFloor(j);
    }

    @Override
    public final long set(int i, long j) {
        byte divisor = this.divisor;
        AuthValidator.checkBounds(this, i, 0, divisor - 1);
        int iGet = wrappedField.get(j);
        // floor division, so negative values fall into the right block
        if (iGet >= 0) {
            iGet /= divisor;
        } else {
            // For divisor 100 and wrapped value -1: (0/100)-1 = -1, so the block starts at -100
            // and set(i) writes -100+i.
            iGet = ((iGet + 1) / divisor) - 1;
        }
        // Example: divisor 100, wrapped value 1987 and i 5 give block 19 and write 1905.
        return wrappedField.set((iGet * divisor) + i, j);
    }

    @Override
    public final int get(long j) {
        int iGet = wrappedField.get(j);
        byte divisor = this.divisor;
        // Wrapped 1987 yields 87; wrapped -1 yields 99 + (0 % 100) = 99.
        return iGet >= 0 ? iGet % divisor : (divisor - 1) + ((iGet + 1) % divisor);
    }

    @Override
    public final DurationField getDurationField() {
        return durationField;
    }

    @Override
    public final int getMaximumValue() {
        return divisor - 1;
    }

    @Override
    public final int getMinimumValue() {
        return 0;
    }

    @Override
    public final DurationField getRangeDurationField() {
        return rangeDurationField;
    }
}
