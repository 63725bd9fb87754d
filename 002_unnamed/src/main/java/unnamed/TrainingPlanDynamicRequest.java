package unnamed;

import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamic;

import java.util.concurrent.ExecutorService;

/**
 * Adds nothing beyond its constructor, which passes the mapper, cache, repository, notifier and
 * executor unchanged to TrainingPlanDynamicManagerImpl (the type the app's callers cast to).
 */
public class TrainingPlanDynamicRequest extends TrainingPlanDynamicManagerImpl {

    public TrainingPlanDynamicRequest(ActivityStoryMapper uaMappedResourceFactory, ResourceStore uaResourceCache, ResourceDiskCache<TrainingPlanDynamic> resourceRepository, ActivityStoryObserver<TrainingPlanDynamic> resourceNotifier, ExecutorService uaExecutorService) {
        super(uaMappedResourceFactory, uaResourceCache, resourceRepository, resourceNotifier, uaExecutorService);
    }
}
