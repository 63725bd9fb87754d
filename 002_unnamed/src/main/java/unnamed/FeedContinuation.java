/*
 * Carries suspended state for ActivityFeedRepositoryImpl.loadFeed, including a captured value and
 * the mutex field kept across suspension; invokeSuspend saves the resumed value, sets label's sign
 * bit, and calls loadFeed again with itself.
 */
package unnamed;

import com.pelritor.activityfeed.data.ActivityFeedRepositoryImpl;

public final class FeedContinuation extends eb2 {

    public final ActivityFeedRepositoryImpl repository;
    public Object capturedValue;
    public y58 mutex;
    public Object result;
    public int label;

    public FeedContinuation(ActivityFeedRepositoryImpl activityFeedRepositoryImpl, eb2 completion) {
        super(completion);
        this.repository = activityFeedRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadFeed(this);
    }
}
