/*
 * Keeps Interactor.process locals across suspension: source state, label, item array, index and
 * count. On resumption it stores the result, sets the sign bit of suspendFlags and calls process
 * with null, 0 and itself.
 */
package unnamed;

public final class StcContinuation extends ContinuationImpl {
    public final Interactor owner;
    public SourceState sourceState;
    public String label;
    public String[] items;
    public int index;
    public int count;
    public Object result;
    public int suspendFlags;

    public StcContinuation(Interactor interactor, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = interactor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.process(null, 0, this);
    }
}
