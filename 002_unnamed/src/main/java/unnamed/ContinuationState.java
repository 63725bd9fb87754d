/*
 * Holds the state of one suspend call across its suspension points. Whether a
 * ChatConnectionManager parent was given decides which call it resumes. On resume, invokeSuspend
 * stores the incoming result, sets the sign bit of a label field, and calls either
 * SuspendFunctions.run or parent.loadConversations again, passing this object.
 */
package unnamed;

public final class ContinuationState extends ContinuationImpl {
    public Object previousValue;
    public Object result;
    public int continuationLabel;
    public final ChatConnectionManager parent;
    /**
     * The other resume frame's slots: the L$, Z$ and F$ fields hold values across suspension
     * points, and label records where to resume.
     */
    public Object L$0;
    public Object L$1;
    public ScopeHandle L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public RequestHandle L$9;
    public ValueBuffer L$10;
    public ResultSink L$11;
    public boolean Z$0;
    public float F$0;
    public int label;

    public ContinuationState(ChatConnectionManager parent, ContinuationImpl completion) {
        super(completion);
        this.parent = parent;
    }

    /**
     * Without a parent, invokeSuspend always takes the SuspendFunctions.run path.
     */
    public ContinuationState(Continuation2 completion) {
        super(completion);
        this.parent = null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        if (parent == null) {
            // The parentless path flags label, while the parent path below flags
            // continuationLabel. Both set the same bit: Integer.MIN_VALUE is 0x80000000.
            // SuspendFunctions.run gets null for every argument except this object.
            this.label |= Integer.MIN_VALUE;
            return SuspendFunctions.run(null, null, null, null, null, null, null, this);
        }
        continuationLabel |= 0x80000000;
        return parent.loadConversations(null, this);
    }
}
