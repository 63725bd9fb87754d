/*
 * A continuation for SuspendBody.handleRequest; it stores the resume result and re-enters that
 * method.
 */
package unnamed;

public final class RequestContinuation extends eb2 {

    public SuspendBody savedBody;
    public RequestHandle savedHandle;
    public Object result;
    public int label;
    public final SuspendBody owner;

    public RequestContinuation(SuspendBody owner, cb2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes label negative; for example, 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleRequest(null, this);
    }
}
