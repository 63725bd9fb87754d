/*
 * Continuation for ZendeskInitializer.storeUserColors. On resume it saves the outcome in result,
 * sets the top bit of label, and calls storeUserColors again with null arguments and itself,
 * returning that call's result.
 */
package unnamed;

public final class StoreUserColorsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ZendeskInitializer owner;
    public Mutex session;

    public StoreUserColorsContinuation(ZendeskInitializer initializer, ContinuationImpl completion) {
        this.owner = initializer;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;

        Object fromAsync = this.owner.storeUserColors(null, null, null, null, false, this);
        return fromAsync;
    }
}
