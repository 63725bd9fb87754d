/*
 * Continuation state for a suspending call on the held SDK object; it records the result, sets the
 * sign bit of label to mark a resumption, and re-enters that call with itself.
 */
package unnamed;

import zendesk.android.Zendesk;

public final class ZendeskContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final Zendesk zendesk;

    public ZendeskContinuation(Zendesk zendesk, ContinuationBase continuation) {
        super(continuation);
        this.zendesk = zendesk;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.zendesk.b(this);
    }
}
