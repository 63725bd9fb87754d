/*
 * Float property that ignores the target object and reads and writes the value field of one shared
 * FloatHolder.
 */
package unnamed;

public final class FloatPropertyAdapter extends FloatProperty {
    public final FloatHolder holder;

    public FloatPropertyAdapter(FloatHolder holder) {
        this.holder = holder;
    }

    @Override
    public final float getValue(Object target) {
        return this.holder.value;
    }

    @Override
    public final void setValue(float value, Object target) {
        this.holder.value = value;
    }
}
