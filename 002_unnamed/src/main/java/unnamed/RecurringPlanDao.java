package unnamed;

import com.velvadex.android.trainingplan.RecurringPlanEntity;

import java.util.List;

/**
 * The recurring plans kept in the device's training plan database (table recurring_plan).
 */
public interface RecurringPlanDao {

    List<RecurringPlanEntity> getAll();

    void insert(RecurringPlanEntity plan);

    void deletePlanWithId(long planId);
}
