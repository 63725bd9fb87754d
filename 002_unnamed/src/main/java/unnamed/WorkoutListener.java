/*
 * Callbacks for cancelling and for starting a workout.
 */
package unnamed;

public interface WorkoutListener {
    void onCancelWorkout();
    void onStartWorkout();
}
