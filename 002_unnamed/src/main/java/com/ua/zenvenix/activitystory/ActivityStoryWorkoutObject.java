package com.ua.zenvenix.activitystory;

/**
 * A story's object when the story is about a workout.
 */
public interface ActivityStoryWorkoutObject extends ActivityStoryObject {
}
