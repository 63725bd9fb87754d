/*
 * Holds the suspended state of a call to AnalyticsRepository.a, and re-enters that call when the
 * awaited result arrives.
 */
package unnamed;

import zendesk.analyticskit.android.internal.data.AnalyticsRepository;

public final class AnalyticsSendContinuation extends ContinuationImpl {

    public Object savedArgument;
    public Object savedState;
    public Mutex mutex;
    public Object result;
    public int label;

    public final AnalyticsRepository repository;

    public AnalyticsSendContinuation(AnalyticsRepository analyticsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = analyticsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the result and sets the sign bit of label, then calls repository.a again with a
        // null argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.a(null, this);
    }
}
