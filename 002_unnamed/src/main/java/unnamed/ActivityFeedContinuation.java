/*
 * Holds the suspended state of the repository's activity-feed load. invokeSuspend stores the
 * resumed value, sets the sign bit of label to mark a resumption, and re-enters loadActivityFeed
 * with this same object.
 */
package unnamed;

import com.pelritor.activityfeed.data.ActivityFeedRepositoryImpl;

public final class ActivityFeedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Mutex2 state;
    public final ActivityFeedRepositoryImpl repository;

    public ActivityFeedContinuation(ActivityFeedRepositoryImpl repositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadActivityFeed(this);
    }
}
