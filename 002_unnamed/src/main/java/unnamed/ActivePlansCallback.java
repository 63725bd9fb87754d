package unnamed;

import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicImpl;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringImpl;

import java.util.List;

/**
 * Gets the user's active training plans: the dynamic one (or null) and the recurring ones.
 */
public interface ActivePlansCallback {
    void onFetched(TrainingPlanDynamicImpl dynamicPlan, List<TrainingPlanRecurringImpl> recurringPlans);
}
