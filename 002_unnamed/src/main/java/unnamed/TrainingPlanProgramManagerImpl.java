/*
 * Reads training plan programs asynchronously through the inherited ResourceRepository, whose
 * mapper, memory and disk caches, remote store and executor the constructor passes on unchanged.
 */
package unnamed;

import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgram;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgramRef;

import java.util.concurrent.ExecutorService;

/**
 * Training plan programs over the web API (TrainingPlanProgramRequestFactory).
 */
public class TrainingPlanProgramManagerImpl extends ResourceRepository<TrainingPlanProgram> implements TrainingPlanProgramManager {

    public TrainingPlanProgramManagerImpl(ActivityStoryMapper mapper, ResourceStore memCache, ResourceDiskCache<TrainingPlanProgram> diskCache,
                                          ActivityStoryObserver<TrainingPlanProgram> remoteStore, ExecutorService executor) {
        super(mapper, memCache, diskCache, remoteStore, executor);
    }

    @Override
    public Cancelable fetchProgram(TrainingPlanProgramRef ref, TosFetchCallback<TrainingPlanProgram> callback) {
        // Calls getAsync with no cache policy, unlike the dynamic plan manager's fetch, which asks
        // for NETWORK_ONLY; the Cancelable it returns is handed back as it is.
        return getAsync(ref, callback);
    }
}
