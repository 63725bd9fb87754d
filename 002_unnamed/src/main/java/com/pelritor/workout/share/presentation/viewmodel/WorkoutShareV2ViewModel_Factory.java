/*
 * Dagger factory that builds WorkoutShareV2ViewModel from seven providers: three use cases, a
 * renderer, a writer, analytics and a feature logger. create() stores the providers in a factory
 * whose constructor is private. Each get() pulls one value from every provider, casts it to the
 * matching parameter type and passes all seven to newInstance in constructor order. The Provider
 * fields are raw types, so a wrong binding shows up as ClassCastException when get() runs rather
 * than at compile time.
 */
package com.pelritor.workout.share.presentation.viewmodel;

import com.pelritor.workout.share.domain.usecase.AddPhotoToWorkoutUseCase;
import com.pelritor.workout.share.domain.usecase.BuildShareUrlUseCase;
import com.pelritor.workout.share.domain.usecase.ResolveShareVariantsUseCase;

import unnamed.ShareAnalytics;
import dagger.internal.Factory;
import unnamed.FeatureLogger;
import javax.inject.Provider;
import unnamed.ShareCardRenderer;
import unnamed.ShareCardWriter;

public final class WorkoutShareV2ViewModel_Factory implements Factory {
  private final Provider resolveShareVariantsProvider;

  private final Provider rendererProvider;

  private final Provider writerProvider;

  private final Provider buildShareUrlProvider;

  private final Provider addPhotoToWorkoutProvider;

  private final Provider analyticsProvider;

  private final Provider featureLoggerProvider;

  /**
   * The constructor is private so the factory is obtained only through create(). The parameter
   * order here must match create(), the get() call and newInstance.
   */
  private WorkoutShareV2ViewModel_Factory(
      Provider resolveShareVariantsProvider,
      Provider rendererProvider, Provider writerProvider,
      Provider buildShareUrlProvider,
      Provider addPhotoToWorkoutProvider,
      Provider analyticsProvider, Provider featureLoggerProvider) {
    this.resolveShareVariantsProvider = resolveShareVariantsProvider;
    this.rendererProvider = rendererProvider;
    this.writerProvider = writerProvider;
    this.buildShareUrlProvider = buildShareUrlProvider;
    this.addPhotoToWorkoutProvider = addPhotoToWorkoutProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  @Override
  public WorkoutShareV2ViewModel get() {
    // Every provider is called once per get(), so two view models share a dependency only if that
    // provider hands back the same instance.
    return newInstance((ResolveShareVariantsUseCase) resolveShareVariantsProvider.get(), (ShareCardRenderer) rendererProvider.get(), (ShareCardWriter) writerProvider.get(), (BuildShareUrlUseCase) buildShareUrlProvider.get(), (AddPhotoToWorkoutUseCase) addPhotoToWorkoutProvider.get(), (ShareAnalytics) analyticsProvider.get(), (FeatureLogger) featureLoggerProvider.get());
  }

  public static WorkoutShareV2ViewModel_Factory create(
      Provider resolveShareVariantsProvider,
      Provider rendererProvider, Provider writerProvider,
      Provider buildShareUrlProvider,
      Provider addPhotoToWorkoutProvider,
      Provider analyticsProvider, Provider featureLoggerProvider) {
    return new WorkoutShareV2ViewModel_Factory(resolveShareVariantsProvider, rendererProvider, writerProvider, buildShareUrlProvider, addPhotoToWorkoutProvider, analyticsProvider, featureLoggerProvider);
  }

  public static WorkoutShareV2ViewModel newInstance(
      ResolveShareVariantsUseCase resolveShareVariants, ShareCardRenderer renderer, ShareCardWriter writer,
      BuildShareUrlUseCase buildShareUrl, AddPhotoToWorkoutUseCase addPhotoToWorkout,
      ShareAnalytics analytics, FeatureLogger featureLogger) {
    // Entry point for callers that already hold the dependencies and do not go through the
    // providers.
    return new WorkoutShareV2ViewModel(resolveShareVariants, renderer, writer, buildShareUrl, addPhotoToWorkout, analytics, featureLogger);
  }
}
