/*
 * Continuation that stores a resume result, marks its label and re-enters FileCacheStore.read with
 * itself, keeping step and state across suspensions.
 */
package unnamed;

public final class ResultContinuation3 extends Continuation3 {
    public FileCacheStore step;
    public MutexLock state;
    public Object result;
    public int label;
    public final FileCacheStore owner;

    public ResultContinuation3(FileCacheStore fileCacheStore, Continuation3 continuation3) {
        super(continuation3);
        this.owner = fileCacheStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit; for example, a label of 1 becomes 0x80000001 before this
        // continuation is passed back to read.
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(this);
    }
}
