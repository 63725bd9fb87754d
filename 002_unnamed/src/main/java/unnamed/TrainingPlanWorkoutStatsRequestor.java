/*
 * Every constructor argument, including the executor, goes unchanged to ResourceRepository, which
 * holds all the state. fetchWorkoutStats only forwards the ref and callback to getAsync and
 * returns the Cancelable it produces.
 */
package unnamed;

import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.TrainingPlanWorkoutStats;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.TrainingPlanWorkoutStatsRef;

import java.util.concurrent.ExecutorService;

/**
 * Ties the generic resource repository to TrainingPlanWorkoutStats and exposes it as a
 * TrainingPlanWorkoutStatsManager; a fetch is the inherited background read.
 */
public class TrainingPlanWorkoutStatsRequestor extends ResourceRepository<TrainingPlanWorkoutStats> implements TrainingPlanWorkoutStatsManager {
    public TrainingPlanWorkoutStatsRequestor(ActivityStoryMapper activityStoryMapper, ResourceStore resourceStore, ResourceDiskCache<TrainingPlanWorkoutStats> diskCache, ActivityStoryObserver<TrainingPlanWorkoutStats> activityStoryObserver, ExecutorService executorService) {
        super(activityStoryMapper, resourceStore, diskCache, activityStoryObserver, executorService);
    }

    @Override
    public Cancelable fetchWorkoutStats(TrainingPlanWorkoutStatsRef ref, TosFetchCallback<TrainingPlanWorkoutStats> callback) {
        // No mapping or caching happens here; the callback gets whatever getAsync reports.
        return getAsync(ref, callback);
    }
}
