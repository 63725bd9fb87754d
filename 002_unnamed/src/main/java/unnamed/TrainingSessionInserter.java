/*
 * Single-method interface accepting one TrainingPlanSessionEntity per insert call.
 */
package unnamed;

import com.velvadex.android.trainingplan.TrainingPlanSessionEntity;

public interface TrainingSessionInserter {
    void insert(TrainingPlanSessionEntity trainingPlanSessionEntity);
}
