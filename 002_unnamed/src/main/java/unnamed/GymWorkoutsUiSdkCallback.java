/*
 * Callback interface for host-side actions: opening the home, sign-up, upgrade, log-workout and
 * feedback screens, supplying a routine share config, and receiving completed workout plan tasks
 * and screen-opened notices. Only getRoutineShareUrl returns a value.
 */
package unnamed;

import android.content.Intent;

import io.uacf.gymworkouts.ui.sdk.WorkoutPlanData;

public interface GymWorkoutsUiSdkCallback  {
	void showLogWorkoutScreen(FitnessSessionBuilder fitnessSessionBuilder, boolean attemptLogRouteInsteadOfWorkout);

	RoutineShareConfig getRoutineShareUrl(String clubId, String title);

	void workoutPlanTaskCompleted(FitnessSessionBuilder workout, WorkoutPlanData incomingWorkoutData);

	void openHome();

	void showSignUpScreen(boolean signupCTAAfterWorkout);

	void showUpgradeToPremium(String routineId);

	void notifyScreenOpened(Intent intent, String uacfSection);

    void showFeedbackFormForGymWorkoutsFeature();
}
