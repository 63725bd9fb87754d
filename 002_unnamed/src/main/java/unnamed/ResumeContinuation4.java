/*
 * Resume frame for validateToken: invokeSuspend records the result, sets the sign bit of label and
 * re-enters validateToken with a null first argument and this frame.
 */
package unnamed;

public final class ResumeContinuation4 extends ContinuationImpl {
    public ClearTokenRequest capture;
    public final ChatConnectionManager owner;
    public int label;
    public Object result;

    public ResumeContinuation4(ChatConnectionManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.validateToken(null, this);
    }
}
