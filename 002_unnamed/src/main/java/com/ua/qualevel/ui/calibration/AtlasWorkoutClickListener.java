package com.ua.qualevel.ui.calibration;

import com.ua.qualevel.control.shoehome.AtlasShoeWorkout;

/**
 * Told which workout row of the calibration list was tapped.
 */
public interface AtlasWorkoutClickListener
{
    void onWorkoutClick(AtlasShoeWorkout atlasShoeWorkout);
}
