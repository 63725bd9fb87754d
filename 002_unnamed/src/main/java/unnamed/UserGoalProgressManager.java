package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgress;
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgressListRef;

/**
 * The SDK's user goal progress manager as the app holds it: reads the progress of a goal's periods.
 */
public interface UserGoalProgressManager {

    EntityList<UserGoalProgress> fetchUserGoalProgressList(UserGoalProgressListRef listRef) throws ActivityTypeException;

    /** Reads the page off the calling thread; the callback gets it, or the error, on the main thread. */
    void fetchList(UserGoalProgressListRef listRef, TosFetchCallback<EntityList<UserGoalProgress>> callback);
}
