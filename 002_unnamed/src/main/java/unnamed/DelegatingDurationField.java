/*
 * A duration field whose arithmetic and unit size all come from a date field; the second
 * constructor argument goes only to the superclass.
 */
package unnamed;

public final class DelegatingDurationField extends DurationFieldBase {
    private static final long serialVersionUID = -203813474600094134L;
    public final AbstractDateField delegate;

    public DelegatingDurationField(AbstractDateField abstractDateField, DurationField2 durationField) {
        super(durationField);
        this.delegate = abstractDateField;
    }

    /**
     * add, addLong, getDifference and getDifferenceAsLong pass their arguments straight through,
     * so their results match the delegate's.
     */
    @Override
    public final long add(int i, long j) {
        return this.delegate.add(i, j);
    }

    @Override
    public final long addLong(long j, long j2) {
        return this.delegate.addLong(j, j2);
    }

    @Override
    public final int getDifference(long j, long j2) {
        return this.delegate.getDifference(j, j2);
    }

    @Override
    public final long getDifferenceAsLong(long j, long j2) {
        return this.delegate.getDifferenceAsLong(j, j2);
    }

    /**
     * Reads the delegate's unitMillis field directly.
     */
    @Override
    public final long getUnitMillis() {
        return this.delegate.unitMillis;
    }
}
