/*
 * Declares the calls between the calibration screen and its presenter: the presenter's fetch,
 * cancel, choice, retry and cleanup calls, and the View's states for loading, listing workouts,
 * showing the tool, saving, disconnection and errors.
 */
package com.ua.qualevel.ui.calibration;

import com.ua.qualevel.control.shoehome.AtlasShoeWorkout;

import java.util.List;

/**
 * The calibration screen and its presenter.
 */
public interface AtlasCalibrationContract
{
    interface View
    {
        void showLoading();

        void showWorkouts(List<AtlasShoeWorkout> workouts);

        void showNoWorkouts();

        void showWorkoutError();

        void showCalibrationTool(AtlasCalibrationPayload payload, AtlasShoeWorkout workout);

        void showSaving();

        void showCalibrationSaved();

        void showCalibrationError();

        void showDisconnected();
    }

    interface Presenter
    {
        void fetchWorkouts();

        void cancelFetchWorkouts();

        void onWorkoutSet(AtlasShoeWorkout atlasShoeWorkout);

        void onCalibrationSet(double calibrationPercent);

        void onCalibrationRetry();

        void updateConnectionState(int state);

        void cleanup();
    }
}
