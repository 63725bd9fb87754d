/*
 * Serves UserGoalProgress lists through the inherited getEntityList. The synchronous call lets
 * ActivityTypeException reach the caller. The callback form runs the lookup on the executor and
 * posts the outcome to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgress;
import com.ua.zenvenix.internal.usergoalprogress.UserGoalProgressListRef;

import java.util.concurrent.ExecutorService;

/**
 * Every constructor argument goes straight to ResourceRepository for UserGoalProgress; the
 * progress is read a page at a time from the network store.
 */
public class UserGoalProgressStore extends ResourceRepository<UserGoalProgress> implements UserGoalProgressManager {
    public UserGoalProgressStore(ActivityStoryMapper context, ResourceStore resourceStore, ResourceDiskCache<UserGoalProgress> resourceRepository, ActivityStoryObserver<UserGoalProgress> logger, ExecutorService executor) {
        super(context, resourceStore, resourceRepository, logger, executor);
    }

    @Override
    public EntityList<UserGoalProgress> fetchUserGoalProgressList(UserGoalProgressListRef listRef) throws ActivityTypeException {
        return getEntityList(listRef);
    }

    @Override
    public void fetchList(UserGoalProgressListRef listRef, TosFetchCallback<EntityList<UserGoalProgress>> callback) {
        // Runs on the inherited executor. page stays null when the lookup throws, and error stays
        // null when it succeeds.
        executor.execute(() -> {
            EntityList<UserGoalProgress> page = null;
            ActivityTypeException error = null;
            try {
                page = getEntityList(listRef);
            } catch (ActivityTypeException e) {
                error = e;
            }
            // Copied into effectively final locals, which Java requires before the posted lambda
            // can capture them.
            EntityList<UserGoalProgress> result = page;
            ActivityTypeException failure = error;
            // The callback always runs on the main looper thread, through a new Handler created
            // for each call.
            new Handler(Looper.getMainLooper()).post(() -> callback.onFetched(result, failure));
        });
    }
}
