/*
 * Continuation state for a suspended loadFeed call on FeedLocalDataSource. It keeps the entity,
 * decoded story and activity type across suspension, and the label records where execution
 * resumes.
 */
package unnamed;

import com.pelritor.activityfeed.data.local.FeedLocalDataSource;
import com.ua.zenvenix.activitytype.ActivityType;

public final class FeedLocalDataSourceContinuation2 extends ContinuationImpl {
    public FeedEntity entity;
    public DecodedFeedStory decodedStory;
    public ActivityType activityType;
    public Object result;
    public int label;
    public final FeedLocalDataSource source;

    public FeedLocalDataSourceContinuation2(FeedLocalDataSource feedLocalDataSource, ContinuationImpl completion) {
        super(completion);
        this.source = feedLocalDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so loadFeed continues from this
        // object's saved state instead of starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null; on resume loadFeed reads what it needs from this
        // continuation.
        return this.source.loadFeed(null, this);
    }
}
