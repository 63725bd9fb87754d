/*
 * Function1 that formats a float for GymWorkoutsFormatter2, choosing by mode: 0 formats speed, 1
 * formats pace, and any other value formats the pace value. Each call receives the owner and the
 * stored flag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SpeedFormatter implements Function1 {
    public final byte mode;
    public final GymWorkoutsFormatter2 owner;
    public final boolean flag;

    public SpeedFormatter(GymWorkoutsFormatter2 gymWorkoutsFormatter2, boolean z, byte mode) {
        this.mode = mode;
        this.owner = gymWorkoutsFormatter2;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object arg) {
        byte mode = this.mode;
        boolean flag = this.flag;
        GymWorkoutsFormatter2 owner = this.owner;
        // The argument must be a Float; any other type fails with ClassCastException, and null
        // fails with NullPointerException.
        float floatValue = ((Float) arg).floatValue();
        switch (mode) {
            case 0:
                return GymWorkoutsFormatter2.formatSpeed(owner, flag, floatValue);
            case 1:
                return GymWorkoutsFormatter2.formatPace(owner, flag, floatValue);
            default:
                return GymWorkoutsFormatter2.formatPaceValue(owner, flag, floatValue);
        }
    }
}
