/*
 * Duration field wrapper that checks values against the chronology's limits before it delegates to
 * the wrapped field. Additions check their input first, with a null label. They also check the
 * result, labelled "resulting". Difference methods check both operands, labelled "minuend" and
 * "subtrahend", and return the wrapped field's answer unchanged.
 */
package unnamed;

public final class CheckedDurationField extends DelegatedField {
    private static final long serialVersionUID = 8049297699408782284L;
    /**
     * Supplies checkLimits; each call passes the value and a label naming which operand it is.
     */
    public final Chronology2 chronology;

    public CheckedDurationField(Chronology2 chronology, DurationUnitField field) {
        super(field, field.getType());
        this.chronology = chronology;
    }

    @Override
    public final long addValue(int amount, long duration) {
        this.chronology.checkLimits(duration, null);
        long result = this.field.addValue(amount, duration);
        // The result is checked after delegation, so an in-range input whose sum leaves the limits
        // is still caught.
        this.chronology.checkLimits(result, "resulting");
        return result;
    }

    @Override
    public final long add(long amount, long duration) {
        this.chronology.checkLimits(amount, null);
        long result = this.field.add(amount, duration);
        this.chronology.checkLimits(result, "resulting");
        return result;
    }

    @Override
    public final int getDifference(long min, long subtrahend) {
        this.chronology.checkLimits(min, "minuend");
        this.chronology.checkLimits(subtrahend, "subtrahend");
        return this.field.getDifference(min, subtrahend);
    }

    @Override
    public final long getDifferenceAsLong(long min, long subtrahend) {
        this.chronology.checkLimits(min, "minuend");
        this.chronology.checkLimits(subtrahend, "subtrahend");
        return this.field.getDifferenceAsLong(min, subtrahend);
    }
}
