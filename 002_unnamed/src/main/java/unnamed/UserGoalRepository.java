package unnamed;

import com.ua.zenvenix.internal.usergoal.UserGoal;

import java.util.concurrent.ExecutorService;

/**
 * Repository for UserGoal resources. All behaviour is inherited; the constructor only forwards its
 * dependencies.
 */
public class UserGoalRepository extends ResourceRepository<UserGoal> implements UserGoalManager {

    public UserGoalRepository(ActivityStoryMapper mapper,
                              ResourceStore resourceStore,
                              ResourceRepository2<UserGoal> resourceRepository2,
                              ActivityStoryObserver<UserGoal> activityStoryObserver,
                              ExecutorService executorService) {
        super(mapper, resourceStore, resourceRepository2, activityStoryObserver, executorService);
    }
}
