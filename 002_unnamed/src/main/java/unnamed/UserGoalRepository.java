/*
 * Adds user-goal operations on top of ResourceRepository. Fetching a list runs on the calling
 * thread, while fetch, patch and delete hand their work off and deliver results on the main thread
 * through one shared Handler. Patch and delete run the inherited blocking call on executor and
 * catch ActivityTypeException, so the callback gets either a result or the error.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.internal.usergoal.UserGoal;
import com.ua.zenvenix.internal.usergoal.UserGoalListRef;
import com.ua.zenvenix.internal.usergoal.UserGoalRef;

import java.util.concurrent.ExecutorService;

/**
 * Repository for UserGoal resources. All behaviour is inherited; a page of goals is read from the
 * network store.
 */
public class UserGoalRepository extends ResourceRepository<UserGoal> implements UserGoalManager {

    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public UserGoalRepository(ActivityStoryMapper mapper,
                              ResourceStore resourceStore,
                              ResourceDiskCache<UserGoal> diskCache,
                              ActivityStoryObserver<UserGoal> activityStoryObserver,
                              ExecutorService executorService) {
        super(mapper, resourceStore, diskCache, activityStoryObserver, executorService);
    }

    @Override
    public EntityList<UserGoal> fetchUserGoalList(UserGoalListRef listRef) throws ActivityTypeException {
        // Blocks the calling thread and throws ActivityTypeException on failure.
        return getEntityList(listRef);
    }

    @Override
    public void fetch(UserGoalRef ref, TosFetchCallback<UserGoal> callback) {
        // Re-posts the result of getAsync, so callback runs on the main thread whatever thread
        // getAsync finishes on.
        getAsync(ref, (goal, error) -> MAIN.post(() -> callback.onFetched(goal, error)));
    }

    @Override
    public void patch(UserGoal userGoal, UserGoalRef ref, RecurringPlanCallback<UserGoal> callback) {
        executor.execute(() -> {
            UserGoal patched = null;
            ActivityTypeException error = null;
            try {
                // Calls the inherited two-argument patch, not this overload; on failure patched
                // stays null and error holds the exception.
                patched = patch(ref, userGoal);
            } catch (ActivityTypeException e) {
                error = e;
            }
            // Copied into effectively final locals so the posted lambda can capture them.
            UserGoal result = patched;
            ActivityTypeException failure = error;
            MAIN.post(() -> callback.onCreated(result, failure));
        });
    }

    @Override
    public void delete(UserGoalRef ref, DeleteCallback<UserGoalRef> callback) {
        executor.execute(() -> {
            ActivityTypeException error = null;
            try {
                // Calls the inherited one-argument delete; on success the callback gets ref and a
                // null failure.
                delete(ref);
            } catch (ActivityTypeException e) {
                error = e;
            }
            ActivityTypeException failure = error;
            MAIN.post(() -> callback.onDeleted(ref, failure));
        });
    }
}
