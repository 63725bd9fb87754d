/*
 * Holds the suspension state for ProactiveMessagingRepository.a. On resumption it stores the
 * result and calls a again with itself.
 */
package unnamed;

import zendesk.android.internal.proactivemessaging.ProactiveMessagingRepository;

public final class RepositoryContinuation4 extends ContinuationImpl {
    public final ProactiveMessagingRepository repository;
    public ProactiveMessagingRepository savedRepository;
    public int label;
    public Object result;

    public RepositoryContinuation4(ProactiveMessagingRepository proactiveMessagingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = proactiveMessagingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit of label and keeps its lower 31 bits.
        this.label |= Integer.MIN_VALUE;
        return this.repository.a(this);
    }
}
