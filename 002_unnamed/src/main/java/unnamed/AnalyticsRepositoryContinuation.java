/*
 * Holds the suspended state of one call to AnalyticsRepository.b; the fields keep locals across
 * suspension, and resuming stores the result and calls b again with this object.
 */
package unnamed;

import java.util.Iterator;

import zendesk.analyticskit.android.internal.data.AnalyticsRepository;

public final class AnalyticsRepositoryContinuation extends ContinuationImpl {
    public AnalyticsRepository repositoryRef;

    public Iterator iterator;
    public final AnalyticsRepository repository;

    public int labelState;
    public Object result;
    public Object firstResult;

    public AnalyticsRepositoryContinuation(AnalyticsRepository storage, ContinuationImpl continuation) {
        super(continuation);
        this.repository = storage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here lets the called method tell a resume from a fresh call.
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.b(null, false, this);
    }
}
