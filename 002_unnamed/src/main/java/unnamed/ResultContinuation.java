package unnamed;

/**
 * Resume state for CoroutineScheduler.execute; the sign bit on label marks a resumed call.
 */
public final class ResultContinuation extends ContinuationImpl {
    public String tag;
    public Object result;
    public int label;
    public final CoroutineScheduler owner;

    public ResultContinuation(CoroutineScheduler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
