/*
 * Placeholder type with no fields or methods, so instances carry nothing.
 */
package com.velvadex.android.workout.model;

public class WorkoutDetailGaitCoachingBarModel {
}
