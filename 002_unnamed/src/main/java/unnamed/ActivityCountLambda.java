/*
 * Turns an activity count and a pending-update flag into a badge state. invoke unboxes both
 * arguments into a new instance and at once calls invokeSuspend, which does not suspend and
 * returns the BadgeState directly.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ActivityCountLambda extends SuspendLambda implements Function3 {
    public int count;
    public boolean updating;

    public ActivityCountLambda(int arity, Continuation2 onContext) {
        super(arity, onContext);
    }

    @Override
    public final Object invoke(Object countArg, Object updatingArg, Object continuation) {
        // Arguments that are not a Number and a Boolean fail here with ClassCastException.
        int intValue = ((Number) countArg).intValue();
        boolean booleanValue = ((Boolean) updatingArg).booleanValue();
        ActivityCountLambda activityCountLambda = new ActivityCountLambda(3, (Continuation2) continuation);
        activityCountLambda.count = intValue;
        activityCountLambda.updating = booleanValue;
        return activityCountLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailure(result);
        int count = this.count;
        int updating = this.updating ? 1 : 0;
        // A pending update counts as one more item. For example, count 3 with updating gives COUNT
        // "4", count 12 gives TEN_PLUS "10+", and count 0 without updating gives NONE labelled
        // "0".
        int total = count + updating;
        // A single pending update alone is shown as UPDATE with an empty label
        return new BadgeState(total >= 10 ? BadgeType.TEN_PLUS : (total != 1 || updating == 0) ? total > 0 ? BadgeType.COUNT : BadgeType.NONE : BadgeType.UPDATE, total >= 10 ? "10+" : (total != 1 || updating == 0) ? String.valueOf(total) : "");
    }
}
