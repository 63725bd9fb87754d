/*
 * Callback receiving a loaded TrainingPlanDynamicImpl together with a raw List.
 */
package unnamed;

import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicImpl;

import java.util.List;

public interface TrainingPlanCallback {
    void onPlanLoaded(TrainingPlanDynamicImpl plan, List info);
}
