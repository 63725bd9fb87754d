package com.ua.qualevel.control.calibration;

import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeWorkoutCallback;
import com.ua.dalnelia.Device;

/**
 * Fetches a shoe's workouts and writes its calibration factor; the app hands its implementation
 * to the calibration screens through AtlasShoeHomeLoader.
 */
public interface AtlasCalibrationManager {

    void fetchWorkoutsForShoe(AtlasShoeData atlasShoeData, AtlasShoeWorkoutCallback callback);

    void cancelWorkoutFetch(AtlasShoeData atlasShoeData);

    void setCalibrationFactor(double calibrationFactor, Device device, AtlasCalibrationCallback callback);
}
