/*
 * Hands a fitness session to the log screen through its arguments. createArgs stores the session
 * as a parcelable under FITNESS_SESSION_KEY. onCreateViewSafe reads it back, sets the screen title
 * and gives the session to the injected controller, which fills the inflated view.
 */
package com.velvadex.android.gymworkouts.workoutlog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.velvadex.android.R;
import com.velvadex.android.record.popups.PopupCoordinator;

import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession;

import javax.inject.Inject;

import unnamed.HiltLogGymWorkoutFragmentBase;

/**
 * The gym workout log screen: the fitness session of a routine, handed over by the Gym Workouts module, shown by its
 * controller, whose Log Workout button logs it.
 */
public class LogGymWorkoutFragment extends HiltLogGymWorkoutFragmentBase {

    private static final String FITNESS_SESSION_KEY = "fitness_session";

    @Inject LogGymWorkoutController logGymWorkoutController;
    @Inject PopupCoordinator popupCoordinator;

    public static Bundle createArgs(UacfFitnessSession fitnessSession) {
        Bundle args = new Bundle();
        args.putParcelable(FITNESS_SESSION_KEY, fitnessSession);
        return args;
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gym_workouts_log_fragment, container, false);
        getHostActivity().setContentTitle(R.string.logWorkout);
        // setFitnessSession must come before init, since init reads the session at once; arguments
        // not made by createArgs give a null session here.
        logGymWorkoutController.setFitnessSession(getArguments().getParcelable(FITNESS_SESSION_KEY)).init(view);
        return view;
    }

    @Override
    public String getAnalyticsKey() {
        return "log_gym_workout";
    }
}
