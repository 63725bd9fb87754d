/*
 * Wraps a date-time field so that zero never appears: wrapped values of zero or below read one
 * lower, and add shifts negative input back up before delegating.
 */
package unnamed;

public final class NoZeroDateTimeField extends DelegatingDateTimeField {

    private static final long serialVersionUID = -8869148464118507846L;
    public final transient int minimumValue;
    public final MinDaysChronology chronology;

    public NoZeroDateTimeField(MinDaysChronology minDaysChronology, DateTimeFieldBase dateTimeFieldBase) {
        super(dateTimeFieldBase, null, null);
        this.chronology = minDaysChronology;
        // A negative minimum drops by one (-5 becomes -6), a zero minimum becomes 1, and a
        // positive one is kept.
        int y = dateTimeFieldBase.getMinimumValue();
        if (y < 0) {
            this.minimumValue = y - 1;
        } else if (y == 0) {
            this.minimumValue = 1;
        } else {
            this.minimumValue = y;
        }
    }

    /**
     * minimumValue is transient, so deserialization fetches the field again from the chronology.
     */
    private Object readResolve() {
        return fieldType.getField(this.chronology);
    }

    @Override
    public final long add(int value, long instant) {
        DateTimeFieldBase dateTimeFieldBase = this.field;
        int maximum = dateTimeFieldBase.getMaximumValue();
        AuthValidator.verifyValueBounds(this, value, this.minimumValue, maximum);
        // zero is skipped: negative values shift up by one
        if (value <= 0) {
            if (value == 0) {
                throw new FieldValueException(FieldTypes.NO_ZERO_TYPE, Integer.valueOf(value), null, null);
            }
            // The inverse of get: -1 becomes 0 before the wrapped field adds it.
            value++;
        }
        return dateTimeFieldBase.add(value, instant);
    }

    @Override
    public final int get(long instant) {
        int d = field.get(instant);
        // A wrapped 0 reads as -1 and -3 as -4, while positive values pass through unchanged.
        return d <= 0 ? d - 1 : d;
    }

    @Override
    public final int getMinimumValue() {
        return this.minimumValue;
    }
}
