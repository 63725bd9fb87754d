/*
 * A keyframe that holds one float. copyAt keeps the value at a new time, and copyFrom replaces
 * only the value.
 */
package unnamed;

public final class FloatTimedValue
        extends Keyframe {
    public float value;

    public FloatTimedValue(long timeUs, float value) {
        super(timeUs);
        this.value = value;
    }

    @Override
    public final void copyFrom(Keyframe from) {
        // from must be a FloatTimedValue, or the cast throws ClassCastException.
        this.value = ((FloatTimedValue) from).value;
    }

    @Override
    public final Keyframe copyAt(long timeUs) {
        return new FloatTimedValue(timeUs, this.value);
    }
}
