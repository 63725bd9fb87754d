package unnamed;

import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamic;

import java.util.concurrent.ExecutorService;

/**
 * Adds nothing beyond its constructor, which passes the mapper, cache, repository, notifier and
 * executor unchanged to ResourceRepository.
 */
public class TrainingPlanDynamicRequest extends ResourceRepository<TrainingPlanDynamic> implements TrainingPlanDynamicManager {

    public TrainingPlanDynamicRequest(ActivityStoryMapper uaMappedResourceFactory, ResourceStore uaResourceCache, ResourceRepository2<TrainingPlanDynamic> resourceRepository, ActivityStoryObserver<TrainingPlanDynamic> resourceNotifier, ExecutorService uaExecutorService) {
        super(uaMappedResourceFactory, uaResourceCache, resourceRepository, resourceNotifier, uaExecutorService);
    }
}
