/*
 * Constructs WorkoutPhotoViewerViewModel for Dagger from six providers: a remove-photo-at-index
 * use case, a refresh-story use case, a workout header gateway, a like/comment gateway, a privacy
 * update signal and a feature logger. The factory only stores the providers. Each get resolves all
 * six and passes them to newInstance, which calls the view model constructor. The constructor is
 * private, so factories are obtained only through create.
 */
package com.pelritor.workout.photos.presentation.viewmodel;

import com.pelritor.workout.photos.domain.usecase.RefreshStoryUseCase;
import com.pelritor.workout.photos.domain.usecase.RemovePhotoAtIndexUseCase;

import dagger.internal.Factory;
import unnamed.FeatureLogger;
import javax.inject.Provider;
import unnamed.PrivacyUpdateSignal;
import unnamed.WorkoutHeaderGateway;
import unnamed.LikeCommentGateway;

public final class WorkoutPhotoViewerViewModel_Factory implements Factory<WorkoutPhotoViewerViewModel> {
  private final Provider<RemovePhotoAtIndexUseCase> removePhotoAtIndexProvider;

  private final Provider<RefreshStoryUseCase> refreshStoryProvider;

  private final Provider<WorkoutHeaderGateway> workoutHeaderGatewayProvider;

  private final Provider<LikeCommentGateway> likeCommentGatewayProvider;

  private final Provider<PrivacyUpdateSignal> privacyUpdateSignalProvider;

  private final Provider<FeatureLogger> featureLoggerProvider;

  /**
   * The fields, the parameters here and in create, the calls in get, and the arguments of
   * newInstance all follow the same order. Adding a dependency to the view model means adding a
   * matching field, parameter and provider call at the same position in each of these places.
   */
  private WorkoutPhotoViewerViewModel_Factory(
      Provider<RemovePhotoAtIndexUseCase> removePhotoAtIndexProvider,
      Provider<RefreshStoryUseCase> refreshStoryProvider,
      Provider<WorkoutHeaderGateway> workoutHeaderGatewayProvider,
      Provider<LikeCommentGateway> likeCommentGatewayProvider,
      Provider<PrivacyUpdateSignal> privacyUpdateSignalProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    this.removePhotoAtIndexProvider = removePhotoAtIndexProvider;
    this.refreshStoryProvider = refreshStoryProvider;
    this.workoutHeaderGatewayProvider = workoutHeaderGatewayProvider;
    this.likeCommentGatewayProvider = likeCommentGatewayProvider;
    this.privacyUpdateSignalProvider = privacyUpdateSignalProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the two use cases are resolved before the gateways,
   * the privacy signal and the logger. A fresh view model is returned on every call.
   */
  @Override
  public WorkoutPhotoViewerViewModel get() {
    return newInstance(
        removePhotoAtIndexProvider.get(),
        refreshStoryProvider.get(),
        workoutHeaderGatewayProvider.get(),
        likeCommentGatewayProvider.get(),
        privacyUpdateSignalProvider.get(),
        featureLoggerProvider.get());
  }

  public static WorkoutPhotoViewerViewModel_Factory create(
      Provider<RemovePhotoAtIndexUseCase> removePhotoAtIndexProvider,
      Provider<RefreshStoryUseCase> refreshStoryProvider,
      Provider<WorkoutHeaderGateway> workoutHeaderGatewayProvider,
      Provider<LikeCommentGateway> likeCommentGatewayProvider,
      Provider<PrivacyUpdateSignal> privacyUpdateSignalProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    return new WorkoutPhotoViewerViewModel_Factory(removePhotoAtIndexProvider, refreshStoryProvider, workoutHeaderGatewayProvider, likeCommentGatewayProvider, privacyUpdateSignalProvider, featureLoggerProvider);
  }

  /**
   * Both get and callers that already hold all six dependencies use this method; it forwards them
   * unchanged and in the same order to the view model constructor.
   */
  public static WorkoutPhotoViewerViewModel newInstance(
      RemovePhotoAtIndexUseCase removePhotoAtIndex, RefreshStoryUseCase refreshStory,
      WorkoutHeaderGateway workoutHeaderGateway, LikeCommentGateway likeCommentGateway,
      PrivacyUpdateSignal privacyUpdateSignal, FeatureLogger featureLogger) {
    return new WorkoutPhotoViewerViewModel(removePhotoAtIndex, refreshStory, workoutHeaderGateway, likeCommentGateway, privacyUpdateSignal, featureLogger);
  }
}
