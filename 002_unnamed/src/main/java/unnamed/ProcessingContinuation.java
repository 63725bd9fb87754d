/*
 * Suspension frame for ProcessingUseCase.process. On resumption it stores the result, sets the
 * sign bit of label and re-enters process with this frame.
 */
package unnamed;

public final class ProcessingContinuation extends CoroutineFrame {
    public Object argument;
    public ProcessingSession session;
    public Object result;
    public int label;
    public final ProcessingUseCase owner;

    public ProcessingContinuation(ProcessingUseCase rotationRatioUseCase, CoroutineFrame continuation) {
        super(continuation);
        this.owner = rotationRatioUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process((ProcessingSession) null, this);
    }
}
