package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.internal.usergoal.UserGoal;
import com.ua.zenvenix.internal.usergoal.UserGoalListRef;

/**
 * The SDK's user goal manager as the app holds it: creates a goal and reads a page of the user's
 * goals from the web API.
 */
public interface UserGoalManager {

    UserGoal create(UserGoal userGoal) throws ActivityTypeException;

    EntityList<UserGoal> fetchUserGoalList(UserGoalListRef listRef) throws ActivityTypeException;
}
