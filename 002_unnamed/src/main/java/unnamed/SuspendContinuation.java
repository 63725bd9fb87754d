/*
 * Resumption frame for a SuspendBody: invokeSuspend stores the result, sets the sign bit of label
 * and re-enters body.run with this frame as its continuation.
 */
package unnamed;

import java.util.ArrayList;

public final class SuspendContinuation extends ContinuationImpl {
    public SuspendBody callee;
    public final SuspendBody body;
    public ArrayList arguments;
    public int label;
    public Object result;

    public SuspendContinuation(SuspendBody callee, ContinuationImpl continuation) {
        super(continuation);
        this.body = callee;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return body.run(null, this);
    }
}
