package unnamed;

import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamic;

import java.util.concurrent.ExecutorService;

/**
 * Dynamic training plans over the web API (TrainingPlanDynamicEndpoint), each plan read kept on the
 * device (TrainingPlanDynamicDatabase).
 */
public class TrainingPlanDynamicManagerImpl extends ResourceRepository<TrainingPlanDynamic> implements TrainingPlanDynamicManager {

    public TrainingPlanDynamicManagerImpl(ActivityStoryMapper mapper, ResourceStore memCache, ResourceRepository2<TrainingPlanDynamic> diskCache,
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
}
