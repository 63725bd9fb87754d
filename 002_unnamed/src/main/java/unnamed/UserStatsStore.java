package unnamed;

import com.ua.zenvenix.Reference;
import com.ua.zenvenix.user.stats.UserStats;

import java.util.concurrent.ExecutorService;

/**
 * The SDK's UserStatsManager: a user's stats, read from the web API as the ref asks.
 */
public class UserStatsStore extends ResourceRepository<UserStats> implements UserStatsManager {

    public UserStatsStore(ActivityStoryMapper cacheSettings, ResourceStore memCache, ResourceDiskCache<UserStats> diskCache,
                          ActivityStoryObserver<UserStats> remoteStore, ExecutorService executor) {
        super(cacheSettings, memCache, diskCache, remoteStore, executor);
    }

    @Override
    public UserStats fetchUserStats(Reference userStatsRef) throws ActivityTypeException {
        return getResource(userStatsRef);
    }
}
