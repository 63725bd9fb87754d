/*
 * Continuation that stores the resumed result and re-enters
 * PrivacyRepositoryImpl.updateCountryRegion3 with itself, passing null as the first argument.
 */
package unnamed;

import com.pelritor.privacy.data.repository.PrivacyRepositoryImpl;

public final class PrivacyRepositoryContinuation2 extends ContinuationImpl {

    public final PrivacyRepositoryImpl repository;

    public int label;

    public Object result;

    public PrivacyRepositoryContinuation2(PrivacyRepositoryImpl privacyRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = privacyRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks the label so that the state machine in updateCountryRegion3
        // sees a resumed call.
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.updateCountryRegion3(null, this);
        // The suspension marker is passed through unchanged; any other value is wrapped in
        // OutcomeValue.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new OutcomeValue(value);
    }
}
