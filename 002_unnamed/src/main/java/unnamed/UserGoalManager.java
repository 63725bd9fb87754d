package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.internal.usergoal.UserGoal;
import com.ua.zenvenix.internal.usergoal.UserGoalListRef;
import com.ua.zenvenix.internal.usergoal.UserGoalRef;

/**
 * The SDK's user goal manager as the app holds it: creates a goal and reads a page of the user's
 * goals from the web API.
 */
public interface UserGoalManager {

    UserGoal create(UserGoal userGoal) throws ActivityTypeException;

    EntityList<UserGoal> fetchUserGoalList(UserGoalListRef listRef) throws ActivityTypeException;

    /** Reads the goal off the calling thread; the callback gets it, or the error, on the main thread. */
    void fetch(UserGoalRef ref, TosFetchCallback<UserGoal> callback);

    /** Patches the goal with the given one off the calling thread; the callback runs on the main thread. */
    void patch(UserGoal userGoal, UserGoalRef ref, RecurringPlanCallback<UserGoal> callback);

    /** Deletes the goal off the calling thread; the callback runs on the main thread. */
    void delete(UserGoalRef ref, DeleteCallback<UserGoalRef> callback);
}
