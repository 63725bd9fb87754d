package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.internal.usergoal.UserGoal;
import com.ua.zenvenix.internal.usergoal.UserGoalListRef;

import java.util.concurrent.ExecutorService;

/**
 * Repository for UserGoal resources. All behaviour is inherited; a page of goals is read from the
 * network store.
 */
public class UserGoalRepository extends ResourceRepository<UserGoal> implements UserGoalManager {

    public UserGoalRepository(ActivityStoryMapper mapper,
                              ResourceStore resourceStore,
                              ResourceRepository2<UserGoal> resourceRepository2,
                              ActivityStoryObserver<UserGoal> activityStoryObserver,
                              ExecutorService executorService) {
        super(mapper, resourceStore, resourceRepository2, activityStoryObserver, executorService);
    }

    @Override
    public EntityList<UserGoal> fetchUserGoalList(UserGoalListRef listRef) throws ActivityTypeException {
        return getEntityList(listRef);
    }
}
