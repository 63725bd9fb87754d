/*
 * Keeps a suspended processMessage call's label and saved values so ConversationCoordinator can
 * resume it. invokeSuspend records the result, flags the label and re-enters processMessage with
 * this continuation.
 */
package unnamed;

public final class CoordinatorResumeContinuation extends ContinuationImpl {

    public Object savedArg1;
    public Object savedArg2;

    public int resumeState;
    public String savedTag;
    public Object savedArg5;
    public Object savedArg6;
    public Object savedArg7;
    public Object resumeValue;
    public final ConversationCoordinator owner;
    public Object savedArg3;
    public Object savedArg8;
    public Object savedArg4;

    public CoordinatorResumeContinuation(ConversationCoordinator owner, ContinuationImpl delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.resumeState |= 0x80000000; // Set high bit to indicate return path
        // The other arguments are null, so a resumed call must read its inputs from the saved
        // fields here.
        return this.owner.processMessage(this, null, null);
    }
}
