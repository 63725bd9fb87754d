/*
 * Holds resume state for ChatConnectionManager.syncIfChanged. On resume it saves the incoming
 * value, sets the sign bit of continuationLabel (0x80000000), and calls syncIfChanged again with a
 * null first argument and this object. sourceOwner and sourceState hold values for that call while
 * it is suspended.
 */
package unnamed;

public final class SuspendContinuationState extends ContinuationImpl {
    public ChatConnectionManager sourceOwner;
    public UserMergeReceived sourceState;
    public Object previousValue;
    public int continuationLabel;
    public final ChatConnectionManager parent;

    public SuspendContinuationState(ChatConnectionManager parent, ContinuationImpl completion) {
        super(completion);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object previousValue) {
        this.previousValue = previousValue;
        continuationLabel |= 0x80000000;
        return parent.syncIfChanged(null, this);
    }
}
