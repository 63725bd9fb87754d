package unnamed;

import com.ua.zenvenix.Reference;
import com.ua.zenvenix.user.stats.UserStats;

/**
 * The SDK's reader of a user's workout statistics.
 */
public interface UserStatsManager {

    /** Reads the statistics the ref asks for from the web API. */
    UserStats fetchUserStats(Reference userStatsRef) throws ActivityTypeException;
}
