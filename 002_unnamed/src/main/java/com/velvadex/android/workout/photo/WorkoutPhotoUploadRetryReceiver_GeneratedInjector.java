package com.velvadex.android.workout.photo;

/**
 * Entry point through which the retry receiver (its Hilt base, unnamed.HiltBroadcastReceiverBase) receives its injected
 * members from the application's component.
 */
public interface WorkoutPhotoUploadRetryReceiver_GeneratedInjector {
  void injectWorkoutPhotoUploadRetryReceiver(WorkoutPhotoUploadRetryReceiver workoutPhotoUploadRetryReceiver);
}
