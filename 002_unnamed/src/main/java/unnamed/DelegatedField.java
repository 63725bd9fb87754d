/*
 * A decorated field built around a required, supported DurationField. That field's unit length is
 * returned as the range duration, and its precision decides leniency.
 */
package unnamed;

public abstract class DelegatedField extends DecoratedField {

    private static final long serialVersionUID = 8019982251647420015L;

    public final DurationField field;

    public DelegatedField(DurationField field, DurationFieldType type) {
        super(type);
        // A null or unsupported field goes to Checks.fail. The throw null after it ends the branch
        // with a NullPointerException if fail ever returns.
        if(field == null) {
            Checks.fail("The field must not be null");
            throw null;
        }
        else if(!field.isSupported()) {
            Checks.fail("The field must be supported");
            throw null;
        }
        else {
            this.field = field;
        }
    }

    @Override
    public long getRangeDuration() {
        return this.field.getUnitMillis();
    }

    @Override
    public final boolean isLenient() {
        return this.field.isPrecise();
    }
}
