package unnamed;

import com.velvadex.android.trainingplan.TrainingPlanSessionEntity;

/**
 * The training plan sessions kept in the device's training plan database.
 */
public interface TrainingPlanSessionDao {

    void insert(TrainingPlanSessionEntity plan);
}
