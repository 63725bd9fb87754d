/*
 * Continuation that re-enters ThirdOwner.process after a suspension. The public fields hold values
 * for process between resumptions.
 */
package unnamed;

import java.time.LocalDateTime;

public final class SuspendInvokeContinuation2 extends ContinuationBase {
    public Object firstArg;

    public Object secondArg;

    public Object thirdArg;

    public Object fourthArg;

    public LocalDateTime dateTime;

    public String firstText;

    public String secondText;
    public String thirdText;
    public FileMessageScope2 scope;
    public EssentialMessageData messageData;
    public Object result;
    public int label;
    public final ThirdOwner owner;

    public SuspendInvokeContinuation2(ThirdOwner thirdOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = thirdOwner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and ORs the sign bit into label, keeping its lower bits. It
        // then calls process with this continuation as the only non-null argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, null, null, null, null, null, null, null, this);
    }
}
