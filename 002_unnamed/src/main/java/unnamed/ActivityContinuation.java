/*
 * Holds the suspended state of owner.execute: invokeSuspend stores the resumed value, flags label,
 * and re-enters execute with this same object so it can continue from label.
 */
package unnamed;

public final class ActivityContinuation extends eb2 {

    public final ActivityOwner owner;
    public ActivityOwner capturedOwner;
    public Object result;
    public int label;

    public ActivityContinuation(ActivityOwner activityOwner, eb2 completion) {
        super(completion);
        this.owner = activityOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed before re-entering the call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
