/*
 * Continuation for SequenceProcessor.processAll. invokeSuspend stores the resumed value, sets the
 * top bit of label, and calls processAll again with itself, returning that call's result,
 * including a suspension marker.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceContinuation extends ContinuationImpl {
    public final SequenceProcessor sequence;
    public SequenceProcessor owner;
    public Iterator iterator;
    public Object result;
    public int label;

    public SequenceContinuation(SequenceProcessor sequence, ContinuationImpl continuation) {
        super(continuation);
        this.sequence = sequence;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return sequence.processAll(this);
    }
}
