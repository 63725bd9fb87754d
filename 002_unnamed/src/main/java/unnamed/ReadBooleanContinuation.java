/*
 * Holds resumption state for PreferenceStoreKt.readBoolean. invokeSuspend stores the resumed
 * value, sets the top bit of stateFlags, and calls readBoolean again with null for the other
 * arguments and itself as the continuation.
 */
package unnamed;

public final class ReadBooleanContinuation extends ContinuationBase {
    public String key;
    public Object result;
    public int stateFlags;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return PreferenceStoreKt.readBoolean(null, null, this);
    }

    public ReadBooleanContinuation(CallerContinuation callerContinuation) {
        super(callerContinuation);
    }
}
