/*
 * Resumes a suspended fetch on FeedLocalDataSource. invokeSuspend stores the resumed value in
 * result, sets the sign bit of continuationState, and calls fetch again with this same object.
 */
package unnamed;

import com.pelritor.activityfeed.data.local.FeedLocalDataSource;

public final class FeedLocalDataSourceContinuation extends ContinuationImpl {
    public final FeedLocalDataSource dataSource;
    public Object result;
    public int continuationState;

    public FeedLocalDataSourceContinuation(FeedLocalDataSource dataSource, ContinuationImpl completion) {
        super(completion);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return this.dataSource.fetch(this);
    }
}
