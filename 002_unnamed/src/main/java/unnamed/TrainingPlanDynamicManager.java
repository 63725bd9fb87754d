package unnamed;

import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamic;

/**
 * The SDK's dynamic training plans: the copy kept on the device and the one the web API holds.
 */
public interface TrainingPlanDynamicManager {

    /**
     * The plan as kept on the device, read from the web API the first time it is asked for.
     */
    TrainingPlanDynamic get(TrainingPlanRef ref) throws ActivityTypeException;

    /**
     * Reads the plan from the web API in the background, keeps it, and hands it to the callback.
     */
    void fetch(TrainingPlanRef ref, TosFetchCallback<TrainingPlanDynamic> callback);
}
