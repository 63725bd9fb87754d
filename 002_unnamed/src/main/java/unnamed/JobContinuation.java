/*
 * Continuation that re-enters JobRunner.run when it is resumed.
 */
package unnamed;

public final class JobContinuation extends ContinuationImpl {
    public int label;
    public Object object;

    @Override
    public Object invokeSuspend(Object obj) {
        // The resume value is stored and the sign bit of label is set before run is called again
        // with this object.
        this.object = obj;
        this.label |= 0x80000000;
        // Reports whatever run returned, suspended or not.
        return JobRunner.run(null, null, this);
    }

    public JobContinuation(Continuation2 completion) {
        super(completion);
    }
}
