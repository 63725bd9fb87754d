/*
 * Declares reading, inserting and id-based deletion of DynamicPlanEntity records; getAll returns a
 * single entity.
 */
package unnamed;

import com.velvadex.android.trainingplan.DynamicPlanEntity;

public interface DynamicPlanDao {

    public DynamicPlanEntity getAll();

    void insert(DynamicPlanEntity dynamicPlanEntity);

    void deletePlanWithId(long dynamicPlanId);
}
