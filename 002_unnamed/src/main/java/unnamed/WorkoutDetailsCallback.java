/*
 * Single-argument callback that forwards its argument to one of five static WorkoutDetailsFragment
 * handlers chosen by kind. It casts the argument to the type that handler expects and returns the
 * handler's result.
 */
package unnamed;

import com.velvadex.android.workout.WorkoutDetailsFragment;
import com.velvadex.android.workout.adapter.WorkoutDetailsUiObject;
import com.ua.zenvenix.workout.Workout;

import kotlin.jvm.functions.Function1;

public final class WorkoutDetailsCallback implements Function1 {
    public final byte kind;
    public final WorkoutDetailsFragment fragment;

    public WorkoutDetailsCallback(WorkoutDetailsFragment workoutDetailsFragment, byte kind){
        this.kind = kind;
        fragment = workoutDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        WorkoutDetailsFragment fragment = this.fragment;
        switch (kind) {
            // Kinds 1 and 3 both take a Boolean but reach different handlers, so the kind, not the
            // argument type, decides the route.
            case 0:
                return WorkoutDetailsFragment.onWorkout(fragment, (Workout) obj);
            case 1:
                return WorkoutDetailsFragment.onFlagChanged(fragment, (Boolean) obj);
            case 2:
                return WorkoutDetailsFragment.onCountChanged(fragment, (Integer) obj);
            case 3:
                return WorkoutDetailsFragment.onVisibilityChanged(fragment, (Boolean) obj);
            // Every kind outside 0 to 3 reaches onUiObjectSelected, so the argument must then be a
            // WorkoutDetailsUiObject or the cast throws ClassCastException.
            default:
                return WorkoutDetailsFragment.onUiObjectSelected(fragment, (WorkoutDetailsUiObject) obj);
        }
    }
}
