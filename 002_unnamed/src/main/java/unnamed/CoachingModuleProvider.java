/*
 * Supplies a coaching module model together with its form coaching position.
 */
package unnamed;

import com.velvadex.android.workout.coaching.adapter.FormCoachingModulePosition;

public interface CoachingModuleProvider {
    public abstract CoachingModule getModel();

    public abstract FormCoachingModulePosition getPosition();
}
