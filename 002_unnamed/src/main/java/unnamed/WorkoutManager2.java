package unnamed;

import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutBuilder;

/**
 * The SDK's workout manager as the app holds it: builders of new workouts and of copies.
 */
public interface WorkoutManager2 {

    WorkoutBuilder newBuilder();

    WorkoutBuilder newBuilderFrom(Workout source, boolean copyId);
}
