package unnamed;

import com.velvadex.android.workout.coaching.adapter.FormCoachingModulePosition;

/**
 * A module of the form coaching screen: builds its card's model for its position.
 */
public interface FormCoachingModule {
    ModuleModel getModel();

    FormCoachingModulePosition getPosition();
}
