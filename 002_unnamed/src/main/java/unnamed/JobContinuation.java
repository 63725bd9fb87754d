package unnamed;

public final class JobContinuation extends ContinuationImpl {
    public int label;
    public Object object;

    @Override
    public Object invokeSuspend(Object obj) {
        this.object = obj;
        // The sign bit marks a resume, so JobRunner.run reuses this continuation.
        this.label |= 0x80000000;
        JobRunner.run(null, null, this);
        // Always reports suspension, whatever run returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public JobContinuation(Continuation2 completion) {
        super(completion);
    }
}
