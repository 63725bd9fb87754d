package unnamed;

import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurring;

import java.util.concurrent.ExecutorService;

/**
 * Recurring training plans over the web API (TrainingPlanRecurringEndpoint).
 */
public class TrainingPlanRecurringCreator extends ResourceRepository<TrainingPlanRecurring> implements TrainingPlanRecurringManager {

    public TrainingPlanRecurringCreator(ActivityStoryMapper mapper, ResourceStore memCache, ResourceDiskCache<TrainingPlanRecurring> diskCache,
                                        ActivityStoryObserver<TrainingPlanRecurring> remoteStore, ExecutorService executor) {
        super(mapper, memCache, diskCache, remoteStore, executor);
    }

    @Override
    public TrainingPlanRecurring get(TrainingPlanRef ref) throws ActivityTypeException {
        TrainingPlanRecurring kept = getResource(ref, CachePolicy.CACHE_ONLY_IGNORE_MAX_AGE, false);
        return kept != null ? kept : getResource(ref, CachePolicy.NETWORK_ONLY, true);
    }

    /**
     * Creates the plan on the web API in the background; the callback gets the created plan or the error.
     */
    public void createRecurringPlan(TrainingPlanRecurring plan, RecurringPlanCallback<TrainingPlanRecurring> callback) {
        executor.execute(() -> {
            TrainingPlanRecurring created = null;
            ActivityTypeException error = null;
            try {
                created = create(plan);
            } catch (ActivityTypeException e) {
                error = e;
            }
            if (callback != null) {
                callback.onCreated(created, error);
            }
        });
    }

    /**
     * Sends the plan's changes (a patch) for the plan the reference names to the web API in the
     * background; the callback gets the changed plan or the error.
     */
    public void update(TrainingPlanRecurring plan, TrainingPlanRef ref, RecurringPlanCallback<TrainingPlanRecurring> callback) {
        executor.execute(() -> {
            TrainingPlanRecurring updated = null;
            ActivityTypeException error = null;
            try {
                updated = patch(ref, plan);
            } catch (ActivityTypeException e) {
                error = e;
            }
            if (callback != null) {
                callback.onCreated(updated, error);
            }
        });
    }
}
