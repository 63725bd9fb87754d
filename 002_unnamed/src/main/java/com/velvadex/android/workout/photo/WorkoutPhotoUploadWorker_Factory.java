/*
 * Makes WorkoutPhotoUploadWorker instances. The caller passes the context and WorkerParameters,
 * and four providers supply the upload manager, failure classifier, retry notification helper and
 * media emitter. create only wraps the providers. newInstance is where the worker's constructor is
 * called and can also be used without providers.
 */
package com.velvadex.android.workout.photo;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.velvadex.android.media.MediaEmitter;
import com.velvadex.android.media.MediaUploadManager;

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
public final class WorkoutPhotoUploadWorker_Factory {
  // All four are providers, so no dependency is resolved when the factory is constructed.
  private final Provider<MediaUploadManager> mediaUploadManagerProvider;

  private final Provider<WorkoutPhotoUploadFailureClassifier> failureClassifierProvider;

  private final Provider<WorkoutPhotoUploadRetryNotificationHelper> retryNotificationHelperProvider;

  private final Provider<MediaEmitter> mediaEmitterProvider;

  public WorkoutPhotoUploadWorker_Factory(Provider<MediaUploadManager> mediaUploadManagerProvider, Provider<WorkoutPhotoUploadFailureClassifier> failureClassifierProvider, Provider<WorkoutPhotoUploadRetryNotificationHelper> retryNotificationHelperProvider, Provider<MediaEmitter> mediaEmitterProvider) {
    this.mediaUploadManagerProvider = mediaUploadManagerProvider;
    this.failureClassifierProvider = failureClassifierProvider;
    this.retryNotificationHelperProvider = retryNotificationHelperProvider;
    this.mediaEmitterProvider = mediaEmitterProvider;
  }

  // Each call asks every provider again. Separate workers share an instance only where the graph
  // scopes that dependency.
  public WorkoutPhotoUploadWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, mediaUploadManagerProvider.get(), failureClassifierProvider.get(), retryNotificationHelperProvider.get(), mediaEmitterProvider.get());
  }

  // This returns a new factory each time and does not check the providers.
  public static WorkoutPhotoUploadWorker_Factory create(Provider<MediaUploadManager> mediaUploadManagerProvider, Provider<WorkoutPhotoUploadFailureClassifier> failureClassifierProvider, Provider<WorkoutPhotoUploadRetryNotificationHelper> retryNotificationHelperProvider, Provider<MediaEmitter> mediaEmitterProvider) {
    return new WorkoutPhotoUploadWorker_Factory(mediaUploadManagerProvider, failureClassifierProvider, retryNotificationHelperProvider, mediaEmitterProvider);
  }

  // The argument order must match the worker constructor: context, params, manager, classifier,
  // notification helper, emitter. Any of these passes straight through unchecked.
  public static WorkoutPhotoUploadWorker newInstance(Context context, WorkerParameters workerParams, MediaUploadManager mediaUploadManager, WorkoutPhotoUploadFailureClassifier failureClassifier, WorkoutPhotoUploadRetryNotificationHelper retryNotificationHelper, MediaEmitter mediaEmitter) {
    return new WorkoutPhotoUploadWorker(context, workerParams, mediaUploadManager, failureClassifier, retryNotificationHelper, mediaEmitter);
  }
}
