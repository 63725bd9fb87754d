package unnamed;

import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgram;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgramRef;

/**
 * The SDK's training plan programs (what a dynamic plan is made from), read from the web API.
 */
public interface TrainingPlanProgramManager {

    /**
     * Reads the program in the background and hands it, or the error, to the callback.
     */
    Cancelable fetchProgram(TrainingPlanProgramRef ref, TosFetchCallback<TrainingPlanProgram> callback);
}
