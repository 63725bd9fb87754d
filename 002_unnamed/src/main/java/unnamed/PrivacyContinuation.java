package unnamed;

import com.pelritor.privacy.data.repository.PrivacyRepositoryImpl;

public final class PrivacyContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final PrivacyRepositoryImpl this$0;

    public PrivacyContinuation(PrivacyRepositoryImpl privacyRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = privacyRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAvailableCountries3(this);
    }
}
