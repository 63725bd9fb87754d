/*
 * Continuation that stores a resumed value and re-enters SuspendingTask.execute with itself.
 */
package unnamed;

public final class CoroutineResumeContinuation extends eb2 {
    public SuspendingTask state;
    public Object result;
    public int flags;
    public final SuspendingTask this_execute;

    public CoroutineResumeContinuation(SuspendingTask task, eb2 continuation) {
        super(continuation);
        this.this_execute = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit before re-entering; flags 1 becomes 0x80000001.
        this.flags |= Integer.MIN_VALUE;
        return this.this_execute.execute(this);
    }
}
