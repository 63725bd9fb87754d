package unnamed;

import com.velvadex.android.workout.WorkoutDetailsModulePosition;

/**
 * Each workout details item reports the module position it occupies.
 */
public abstract class WorkoutDetailsItem {
    public abstract WorkoutDetailsModulePosition getPosition();
}
