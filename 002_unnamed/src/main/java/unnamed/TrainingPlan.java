package unnamed;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;

/**
 * A training plan, dynamic or recurring.
 */
public interface TrainingPlan extends Entity<TrainingPlanRef> {
    String getName();
}
