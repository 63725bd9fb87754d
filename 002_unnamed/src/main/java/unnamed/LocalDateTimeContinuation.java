/*
 * Continuation state for a suspended loadRecords call on the owner, keeping a saved time, an id,
 * the resume result and a label.
 */
package unnamed;

import java.time.LocalDateTime;

public final class LocalDateTimeContinuation extends ContinuationBase {
    public LocalDateTime savedTime;
    public String savedId;
    public Object result;
    public int label;
    public final ThirdOwner owner;

    public LocalDateTimeContinuation(ThirdOwner thirdOwner, ContinuationBase continuation) {
        super(continuation);
        this.owner = thirdOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags a resumption, and loadRecords is re-entered with
        // null arguments and this continuation last.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRecords(null, null, null, null, null, null, null, null, this);
    }
}
