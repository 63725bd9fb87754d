/*
 * Carries suspended state for PreferenceStoreKt.readLong; resuming records the result, flags the
 * label and re-enters readLong with null arguments and this object.
 */
package unnamed;

public final class ReadLongContinuation extends eb2 {
    // The sign bit marks the call as resumed.
    public int label;
    public Object result;
    public String tag;

    public ReadLongContinuation(cb2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PreferenceStoreKt.readLong(null, null, this);
    }
}
