/*
 * The coroutine continuation for UpdateCountryRegionUseCase.updateCountryRegion. On resumption it
 * stores the result, flags the label and calls the method again with itself.
 */
package unnamed;

import com.pelritor.privacy.domain.usecase.UpdateCountryRegionUseCase;

public final class UpdateCountryRegionContinuation extends ContinuationImpl {
    public final UpdateCountryRegionUseCase useCase;
    public Object result;
    public int label;

    public UpdateCountryRegionContinuation(UpdateCountryRegionUseCase updateCountryRegionUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = updateCountryRegionUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On re-entry, null is passed as the first argument.
        Object updateCountryRegion = this.useCase.updateCountryRegion(null, this);
        // COROUTINE_SUSPENDED is returned unchanged so the caller keeps suspending; any other
        // value is wrapped in an OutcomeValue.
        return updateCountryRegion == CoroutineSingletons.COROUTINE_SUSPENDED ? updateCountryRegion : new OutcomeValue(updateCountryRegion);
    }
}
