package com.ua.qualevel.control.shoehome.callbacks;

import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout;

import java.util.List;

/**
 * Receives a shoe's stats and workouts once the app has fetched them; a non-null exception means
 * the fetch failed.
 */
public interface AtlasShoeWorkoutCallback {

    void onShoeStatsRetrieved(AtlasShoeData atlasShoeData, Exception e);

    void onShoeWorkoutsRetrieved(AtlasShoeData atlasShoeData, List<AtlasShoeWorkout> atlasShoeWorkouts, Exception e);
}
