/*
 * Resumption frame that re-enters ChatConnectionManager.hasPendingSync with itself as the
 * continuation, keeping the last result it received.
 */
package unnamed;

public final class ContinuationWrapper2 extends eb2 {
    public int stateFlags;
    public Object lastResult;
    public ChatConnectionManager owner;
    public SyncState result;

    public final ChatConnectionManager owner2;

    public ContinuationWrapper2(ChatConnectionManager owner2, eb2 completion) {
        super(completion);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.lastResult = outcome;
        // sign bit marks the call as a resumption
        this.stateFlags |= -2147483648;
        // Hands this frame back with null as the first argument and returns whatever
        // hasPendingSync returns.
        return this.owner2.hasPendingSync(null, this);
    }
}
