package unnamed;

import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.TrainingPlanWorkoutStats;

import java.util.concurrent.ExecutorService;

/**
 * Ties the generic resource repository to TrainingPlanWorkoutStats and exposes it as a
 * TrainingPlanWorkoutStatsManager; all behaviour is inherited.
 */
public class TrainingPlanWorkoutStatsRequestor extends ResourceRepository<TrainingPlanWorkoutStats> implements TrainingPlanWorkoutStatsManager {
    public TrainingPlanWorkoutStatsRequestor(ActivityStoryMapper activityStoryMapper, ResourceStore resourceStore, ResourceRepository2<TrainingPlanWorkoutStats> resourceRepository2, ActivityStoryObserver<TrainingPlanWorkoutStats> activityStoryObserver, ExecutorService executorService) {
        super(activityStoryMapper, resourceStore, resourceRepository2, activityStoryObserver, executorService);
    }
}
