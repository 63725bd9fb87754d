/*
 * Coroutine continuation that resumes AnalyticsRepository.c with itself, returning the suspension
 * marker unchanged and wrapping any other outcome in a Result.
 */
package unnamed;

import zendesk.analyticskit.android.internal.data.AnalyticsRepository;

public final class RepositoryContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final AnalyticsRepository repository;

    public RepositoryContinuation3(AnalyticsRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks label as a resumption so the re-entered call continues from its saved
        // state.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.c(null, this);
        // Passes the suspension marker straight up so the caller suspends too instead of wrapping
        // it.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
