package unnamed;

import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurring;

/**
 * The SDK's recurring (custom) training plans.
 */
public interface TrainingPlanRecurringManager {

    /**
     * The plan as kept on the device, read from the web API the first time it is asked for.
     */
    TrainingPlanRecurring get(TrainingPlanRef ref) throws ActivityTypeException;
}
