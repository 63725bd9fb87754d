/*
 * Continuation for fc that records the resumed value and re-enters fc.b with a null first argument
 * and itself.
 */
package unnamed;

import kotlin.collections.IndexedValue;

public final class IndexedResumeContinuation extends eb2 {
    public fc state;
    public IndexedValue element;
    public Object result;
    public int flags;
    public final fc this_emitIndexed;

    public IndexedResumeContinuation(fc owner, cb2 continuation) {
        super(continuation);
        this.this_emitIndexed = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set before each re-entry; flags 2 becomes 0x80000002.
        this.flags |= Integer.MIN_VALUE;
        return this.this_emitIndexed.b(null, this);
    }
}
