/*
 * Builds WorkoutPhotoCompositionWorker instances. The constructor keeps the two providers; each
 * get call takes the context and WorkerParameters for that piece of work, asks each provider for a
 * value, and passes all four to the worker's constructor. The static create and newInstance
 * methods give the same two steps to callers that hold providers or ready objects.
 */
package com.velvadex.android.workout.photo;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.AttachmentComposer;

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
public final class WorkoutPhotoCompositionWorker_Factory {
  private final Provider<AttachmentComposer> attachmentCompositionManagerProvider;

  private final Provider<WorkoutPhotoUploadFailureClassifier> failureClassifierProvider;

  public WorkoutPhotoCompositionWorker_Factory(Provider<AttachmentComposer> attachmentCompositionManagerProvider, Provider<WorkoutPhotoUploadFailureClassifier> failureClassifierProvider) {
    this.attachmentCompositionManagerProvider = attachmentCompositionManagerProvider;
    this.failureClassifierProvider = failureClassifierProvider;
  }

  // Context and parameters differ for each piece of work, so they arrive as arguments, while the
  // composer and classifier come from the providers on every call rather than once at
  // construction.
  public WorkoutPhotoCompositionWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, attachmentCompositionManagerProvider.get(), failureClassifierProvider.get());
  }

  public static WorkoutPhotoCompositionWorker_Factory create(Provider<AttachmentComposer> attachmentCompositionManagerProvider, Provider<WorkoutPhotoUploadFailureClassifier> failureClassifierProvider) {
    return new WorkoutPhotoCompositionWorker_Factory(attachmentCompositionManagerProvider, failureClassifierProvider);
  }

  // Calls the constructor directly, without providers, for callers that already hold a composer
  // and a classifier.
  public static WorkoutPhotoCompositionWorker newInstance(Context context, WorkerParameters workerParams, AttachmentComposer attachmentCompositionManager, WorkoutPhotoUploadFailureClassifier failureClassifier) {
    return new WorkoutPhotoCompositionWorker(context, workerParams, attachmentCompositionManager, failureClassifier);
  }
}
