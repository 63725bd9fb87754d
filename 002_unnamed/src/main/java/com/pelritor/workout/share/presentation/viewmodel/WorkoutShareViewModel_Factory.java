/*
 * Dagger factory that builds WorkoutShareViewModel from eleven providers: seven use cases, an
 * image exporter, a downloader, analytics and a feature logger. The constructor is private, so
 * create() is the only way to get a factory, and create() keeps the providers. Each get() asks
 * every provider once, casts each value to its parameter type and passes all eleven to
 * newInstance. The eleven arguments appear in the same order in create(), the constructor, get()
 * and newInstance. Adding or moving a dependency therefore means editing all four together.
 */
package com.pelritor.workout.share.presentation.viewmodel;

import com.pelritor.workout.share.domain.usecase.AddPhotoToWorkoutUseCase;
import com.pelritor.workout.share.domain.usecase.BuildImagePagesUseCase;
import com.pelritor.workout.share.domain.usecase.BuildShareUrlUseCase;
import com.pelritor.workout.share.domain.usecase.MakeWorkoutPublicUseCase;
import com.pelritor.workout.share.domain.usecase.ResolvePageOptionsUseCase;
import com.pelritor.workout.share.domain.usecase.ResolveShareOptionsUseCase;
import com.pelritor.workout.share.domain.usecase.ShareImageTypeForPageUseCase;

import unnamed.ShareAnalytics;
import unnamed.ShareDownloader;
import unnamed.ShareImageExporter;
import dagger.internal.Factory;
import unnamed.FeatureLogger;
import javax.inject.Provider;

public final class WorkoutShareViewModel_Factory implements Factory {
  /**
   * The fields are raw Provider types, so nothing checks at compile time that a provider yields
   * the type get() casts it to.
   */
  private final Provider buildImagePagesProvider;

  private final Provider resolveShareOptionsProvider;

  private final Provider resolvePageOptionsProvider;

  private final Provider shareImageTypeForPageProvider;

  private final Provider buildShareUrlProvider;

  private final Provider addPhotoToWorkoutProvider;

  private final Provider makeWorkoutPublicProvider;

  private final Provider exporterProvider;

  private final Provider downloaderProvider;

  private final Provider analyticsProvider;

  private final Provider featureLoggerProvider;

  private WorkoutShareViewModel_Factory(Provider buildImagePagesProvider,
      Provider resolveShareOptionsProvider,
      Provider resolvePageOptionsProvider,
      Provider shareImageTypeForPageProvider,
      Provider buildShareUrlProvider,
      Provider addPhotoToWorkoutProvider,
      Provider makeWorkoutPublicProvider,
      Provider exporterProvider, Provider downloaderProvider,
      Provider analyticsProvider, Provider featureLoggerProvider) {
    this.buildImagePagesProvider = buildImagePagesProvider;
    this.resolveShareOptionsProvider = resolveShareOptionsProvider;
    this.resolvePageOptionsProvider = resolvePageOptionsProvider;
    this.shareImageTypeForPageProvider = shareImageTypeForPageProvider;
    this.buildShareUrlProvider = buildShareUrlProvider;
    this.addPhotoToWorkoutProvider = addPhotoToWorkoutProvider;
    this.makeWorkoutPublicProvider = makeWorkoutPublicProvider;
    this.exporterProvider = exporterProvider;
    this.downloaderProvider = downloaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  @Override
  public WorkoutShareViewModel get() {
    // Providers are called and their values cast left to right. A provider bound to the wrong type
    // throws ClassCastException here, after the providers before it have already been called.
    return newInstance((BuildImagePagesUseCase) buildImagePagesProvider.get(), (ResolveShareOptionsUseCase) resolveShareOptionsProvider.get(), (ResolvePageOptionsUseCase) resolvePageOptionsProvider.get(), (ShareImageTypeForPageUseCase) shareImageTypeForPageProvider.get(), (BuildShareUrlUseCase) buildShareUrlProvider.get(), (AddPhotoToWorkoutUseCase) addPhotoToWorkoutProvider.get(), (MakeWorkoutPublicUseCase) makeWorkoutPublicProvider.get(), (ShareImageExporter) exporterProvider.get(), (ShareDownloader) downloaderProvider.get(), (ShareAnalytics) analyticsProvider.get(), (FeatureLogger) featureLoggerProvider.get());
  }

  public static WorkoutShareViewModel_Factory create(
      Provider buildImagePagesProvider,
      Provider resolveShareOptionsProvider,
      Provider resolvePageOptionsProvider,
      Provider shareImageTypeForPageProvider,
      Provider buildShareUrlProvider,
      Provider addPhotoToWorkoutProvider,
      Provider makeWorkoutPublicProvider,
      Provider exporterProvider, Provider downloaderProvider,
      Provider analyticsProvider, Provider featureLoggerProvider) {
    // Wraps the given providers without calling any of them, so no dependency is created until
    // get() runs.
    return new WorkoutShareViewModel_Factory(buildImagePagesProvider, resolveShareOptionsProvider, resolvePageOptionsProvider, shareImageTypeForPageProvider, buildShareUrlProvider, addPhotoToWorkoutProvider, makeWorkoutPublicProvider, exporterProvider, downloaderProvider, analyticsProvider, featureLoggerProvider);
  }

  public static WorkoutShareViewModel newInstance(BuildImagePagesUseCase buildImagePages,
      ResolveShareOptionsUseCase resolveShareOptions, ResolvePageOptionsUseCase resolvePageOptions,
      ShareImageTypeForPageUseCase shareImageTypeForPage, BuildShareUrlUseCase buildShareUrl,
      AddPhotoToWorkoutUseCase addPhotoToWorkout, MakeWorkoutPublicUseCase makeWorkoutPublic,
      ShareImageExporter exporter, ShareDownloader downloader, ShareAnalytics analytics, FeatureLogger featureLogger) {
    // Builds the view model from instances already in hand, bypassing the providers.
    return new WorkoutShareViewModel(buildImagePages, resolveShareOptions, resolvePageOptions, shareImageTypeForPage, buildShareUrl, addPhotoToWorkout, makeWorkoutPublic, exporter, downloader, analytics, featureLogger);
  }
}
