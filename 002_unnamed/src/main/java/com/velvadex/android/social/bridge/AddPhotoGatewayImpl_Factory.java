/*
 * Builds an AddPhotoGatewayImpl from five providers: a workout manager, an upload eligibility
 * checker, an upload scheduler, a media emitter and a dispatcher provider. create stores the
 * providers, and get() draws one value from each and passes them to newInstance, which calls the
 * constructor. Every get() call yields a new gateway object.
 */
package com.velvadex.android.social.bridge;

import com.velvadex.android.media.MediaEmitter;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadEligibilityChecker;
import com.velvadex.android.workout.photo.WorkoutPhotoUploadScheduler;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.WorkoutManager2;

public final class AddPhotoGatewayImpl_Factory implements Factory {
  private final Provider workoutManagerProvider;

  private final Provider eligibilityCheckerProvider;

  private final Provider uploadSchedulerProvider;

  private final Provider mediaEmitterProvider;

  private final Provider dispatcherProvider;

  /**
   * The five providers line up one to one with the AddPhotoGatewayImpl constructor arguments.
   * Because Provider is untyped, a change in order is caught only by the casts in get().
   */
  private AddPhotoGatewayImpl_Factory(
      Provider workoutManagerProvider,
      Provider eligibilityCheckerProvider,
      Provider uploadSchedulerProvider,
      Provider mediaEmitterProvider,
      Provider dispatcherProvider) {
    this.workoutManagerProvider = workoutManagerProvider;
    this.eligibilityCheckerProvider = eligibilityCheckerProvider;
    this.uploadSchedulerProvider = uploadSchedulerProvider;
    this.mediaEmitterProvider = mediaEmitterProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddPhotoGatewayImpl get() {
    // Arguments are evaluated left to right, so the providers are asked in constructor order, and
    // one that throws stops the later ones from being called.
    return newInstance((WorkoutManager2) workoutManagerProvider.get(), (WorkoutPhotoUploadEligibilityChecker) eligibilityCheckerProvider.get(), (WorkoutPhotoUploadScheduler) uploadSchedulerProvider.get(), (MediaEmitter) mediaEmitterProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  public static AddPhotoGatewayImpl_Factory create(
      Provider workoutManagerProvider,
      Provider eligibilityCheckerProvider,
      Provider uploadSchedulerProvider,
      Provider mediaEmitterProvider,
      Provider dispatcherProvider) {
    return new AddPhotoGatewayImpl_Factory(workoutManagerProvider, eligibilityCheckerProvider, uploadSchedulerProvider, mediaEmitterProvider, dispatcherProvider);
  }

  /**
   * Takes ready values rather than providers, so callers can build the gateway directly without
   * the factory. It passes the values through unchanged.
   */
  public static AddPhotoGatewayImpl newInstance(WorkoutManager2 workoutManager,
      WorkoutPhotoUploadEligibilityChecker eligibilityChecker,
      WorkoutPhotoUploadScheduler uploadScheduler, MediaEmitter mediaEmitter,
      DispatcherProvider dispatcher) {
    return new AddPhotoGatewayImpl(workoutManager, eligibilityChecker, uploadScheduler, mediaEmitter, dispatcher);
  }
}
