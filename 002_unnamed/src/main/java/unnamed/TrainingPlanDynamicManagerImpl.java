package unnamed;

import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamic;

import java.util.concurrent.ExecutorService;

/**
 * Dynamic training plans over the web API (TrainingPlanDynamicEndpoint), each plan read kept on the
 * device (TrainingPlanDynamicDatabase).
 */
public class TrainingPlanDynamicManagerImpl extends ResourceRepository<TrainingPlanDynamic> implements TrainingPlanDynamicManager {

    public TrainingPlanDynamicManagerImpl(ActivityStoryMapper mapper, ResourceStore memCache, ResourceDiskCache<TrainingPlanDynamic> diskCache,
                                          ActivityStoryObserver<TrainingPlanDynamic> remoteStore, ExecutorService executor) {
        super(mapper, memCache, diskCache, remoteStore, executor);
    }

    @Override
    public TrainingPlanDynamic get(TrainingPlanRef ref) throws ActivityTypeException {
        TrainingPlanDynamic kept = getResource(ref, CachePolicy.CACHE_ONLY_IGNORE_MAX_AGE, false);
        return kept != null ? kept : getResource(ref, CachePolicy.NETWORK_ONLY, true);
    }

    @Override
    public void fetch(TrainingPlanRef ref, TosFetchCallback<TrainingPlanDynamic> callback) {
        getAsync(ref, CachePolicy.NETWORK_ONLY, callback);
    }

    /**
     * Creates the plan on the web API in the background, keeps it, and hands it (or the error) to
     * the callback.
     */
    public void createTrainingPlan(TrainingPlanDynamic plan, RecurringPlanCallback<TrainingPlanDynamic> callback) {
        executor.execute(() -> {
            TrainingPlanDynamic created = null;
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
     * Patches the plan behind ref with the changed fields in patch, in the background.
     */
    public void updatePlan(TrainingPlanDynamic patch, TrainingPlanRef ref, RecurringPlanCallback<TrainingPlanDynamic> callback) {
        executor.execute(() -> {
            TrainingPlanDynamic patched = null;
            ActivityTypeException error = null;
            try {
                patched = patch(ref, patch);
            } catch (ActivityTypeException e) {
                error = e;
            }
            if (callback != null) {
                callback.onCreated(patched, error);
            }
        });
    }

    /**
     * Deletes the plan on the web API and on the device, in the background.
     */
    public void deletePlan(TrainingPlanRef ref, DeleteCallback<TrainingPlanRef> callback) {
        executor.execute(() -> {
            ActivityTypeException error = null;
            try {
                delete(ref);
            } catch (ActivityTypeException e) {
                error = e;
            }
            if (callback != null) {
                callback.onDeleted(ref, error);
            }
        });
    }
}
