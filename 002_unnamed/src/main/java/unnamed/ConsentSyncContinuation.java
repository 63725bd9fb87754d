/*
 * Coroutine continuation for RoutineFilterList.sync that stores the resumed result and re-enters
 * sync with itself, keeping the store and request across suspension.
 */
package unnamed;

public final class ConsentSyncContinuation extends ContinuationImpl {
    public ProtoWrapper consentStore;
    public ConsentContent request;
    public Object result;
    public int label;

    public ConsentSyncContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the re-entered sync that this is a resumption, not a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return RoutineFilterList.sync(null, null, this);
    }
}
