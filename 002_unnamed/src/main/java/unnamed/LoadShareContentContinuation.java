/*
 * Continuation for LoadShareContentUseCase.load. On resume it stores the result, sets the top bit
 * of label and calls load again with this continuation. A suspended outcome is passed on
 * unchanged, and any other outcome is wrapped in an OutcomeValue.
 */
package unnamed;

import com.pelritor.workout.share.domain.usecase.LoadShareContentUseCase;

public final class LoadShareContentContinuation extends ContinuationImpl
{
    public int label;

    public Object result;

    public final LoadShareContentUseCase useCase;

    public LoadShareContentContinuation(LoadShareContentUseCase useCase, ContinuationImpl completion)
    {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        this.label |= 0x80000000;
        Object outcome = useCase.load(null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED)
        {
            return outcome;
        } else
        {
            return new OutcomeValue(outcome);
        }
    }
}
