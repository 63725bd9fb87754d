package unnamed;

import com.ua.qualevel.core.feature.workout.AtlasWorkoutState;

/** The answer to a V2 pod's workout state read: the state, or the read's error. */
public interface WorkoutStateListener {
    void onWorkoutStateRead(AtlasWorkoutState state, Exception error);
}
