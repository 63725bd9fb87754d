/*
 * Makes WorkoutPhotoReorderWorker instances. Each worker gets the context and WorkerParameters
 * that the caller passes, plus a repository and a media emitter taken from providers the factory
 * holds. create wraps the two providers, and newInstance is where the worker's constructor is
 * called.
 */
package com.velvadex.android.workout.photo;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.velvadex.android.media.MediaEmitter;
import unnamed.WorkoutPhotosRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WorkoutPhotoReorderWorker_Factory {
  // These are providers rather than instances, so nothing is resolved until get runs.
  private final Provider<WorkoutPhotosRepository> workoutPhotosRepositoryProvider;

  private final Provider<MediaEmitter> mediaEmitterProvider;

  public WorkoutPhotoReorderWorker_Factory(Provider<WorkoutPhotosRepository> workoutPhotosRepositoryProvider, Provider<MediaEmitter> mediaEmitterProvider) {
    this.workoutPhotosRepositoryProvider = workoutPhotosRepositoryProvider;
    this.mediaEmitterProvider = mediaEmitterProvider;
  }

  // Each call asks both providers again. Whether workers share a repository therefore depends on
  // how the graph scopes it.
  public WorkoutPhotoReorderWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, workoutPhotosRepositoryProvider.get(), mediaEmitterProvider.get());
  }

  public static WorkoutPhotoReorderWorker_Factory create(Provider<WorkoutPhotosRepository> workoutPhotosRepositoryProvider, Provider<MediaEmitter> mediaEmitterProvider) {
    return new WorkoutPhotoReorderWorker_Factory(workoutPhotosRepositoryProvider, mediaEmitterProvider);
  }

  // The arguments must follow the worker constructor's order: context, params, repository,
  // emitter.
  public static WorkoutPhotoReorderWorker newInstance(Context context, WorkerParameters workerParams, WorkoutPhotosRepository workoutPhotosRepository, MediaEmitter mediaEmitter) {
    return new WorkoutPhotoReorderWorker(context, workerParams, workoutPhotosRepository, mediaEmitter);
  }
}
