/*
 * Holds the suspended state of PrefetchActivityFeedUseCase.a: a saved PrefetchState, an iterator
 * position, the resume result and a label. On resumption it sets the top bit of label and calls a
 * with null and itself.
 */
package unnamed;

import com.pelritor.activityfeed.domain.usecase.PrefetchActivityFeedUseCase;

import java.util.Iterator;

public final class PrefetchActivityFeedContinuation extends ContinuationImpl {
    public PrefetchState savedState;
    public Iterator iterator;
    public Object result;
    public int label;
    public final PrefetchActivityFeedUseCase useCase;

    public PrefetchActivityFeedContinuation(PrefetchActivityFeedUseCase prefetchActivityFeedUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = prefetchActivityFeedUseCase;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.a(null, this);
    }
}
