package unnamed;

import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgress;

import java.util.concurrent.ExecutorService;

/**
 * Adds no behavior of its own. Every constructor argument goes straight to ResourceRepository for
 * UserGoalProgress.
 */
public class UserGoalProgressStore extends ResourceRepository<UserGoalProgress> implements UserGoalProgressManager {
    public UserGoalProgressStore(ActivityStoryMapper context, ResourceStore resourceStore, ResourceRepository2<UserGoalProgress> resourceRepository, ActivityStoryObserver logger, ExecutorService executor) {
        super(context, resourceStore, resourceRepository, logger, executor);
    }
}
