/*
 * Keeps a suspended fetchConfig call's label and result so ZendeskInitializer can resume it.
 * invokeSuspend stores the result, sets the label's sign bit and re-enters fetchConfig with this
 * continuation.
 */
package unnamed;

public final class InitializerResumeContinuation extends ContinuationImpl {
    public ComponentGraph request;
    public Object resumeValue;
    public final ZendeskInitializer owner;
    public int resumeState;

    public InitializerResumeContinuation(ZendeskInitializer pipe, ContinuationImpl transceiver) {
        super(transceiver);
        this.owner = pipe;
    }

    @Override
    public final Object invokeSuspend(Object responseObject) {
        this.resumeValue = responseObject;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.fetchConfig(null, null, null, this);
    }
}
