/*
 * Casts a box's current value to HeldTarget once, at construction.
 */
package unnamed;

public final class TargetHolder {
    public final HeldTarget target;

    public TargetHolder(TargetBox holder) {
        target = (HeldTarget) holder.value;
    }
}
