package com.ua.zenvenix.activitystory;

import com.ua.zenvenix.workout.WorkoutRef;

/**
 * A story's object when the story is about a workout.
 */
public interface ActivityStoryWorkoutObject extends ActivityStoryObject {

    WorkoutRef getWorkoutRef();
}
