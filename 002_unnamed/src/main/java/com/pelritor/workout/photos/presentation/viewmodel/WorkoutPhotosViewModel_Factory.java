package com.pelritor.workout.photos.presentation.viewmodel;

import com.pelritor.workout.photos.domain.usecase.EvaluatePhotoAddUseCase;
import com.pelritor.workout.photos.domain.usecase.ExportComposedImageUseCase;
import com.pelritor.workout.photos.domain.usecase.MakeCoverPhotoUseCase;
import com.pelritor.workout.photos.domain.usecase.RemovePhotoFromSelectionUseCase;

import unnamed.BookmarkUpdater;
import unnamed.Factory;
import unnamed.FeatureLogger;
import unnamed.Provider2;
import unnamed.SlotConfig;

/**
 * Creates a WorkoutPhotosViewModel from seven dependencies, building a new instance on every
 * get().
 */
public final class WorkoutPhotosViewModel_Factory implements Factory<WorkoutPhotosViewModel> {
  /**
   * Field name says saved state handle, but the provided type is BookmarkUpdater; it is passed as
   * the first constructor argument.
   */
  private final Provider2<BookmarkUpdater> savedStateHandleProvider;

  private final Provider2<EvaluatePhotoAddUseCase> evaluatePhotoAddProvider;

  private final Provider2<MakeCoverPhotoUseCase> makeCoverPhotoProvider;

  private final Provider2<RemovePhotoFromSelectionUseCase> removePhotoFromSelectionProvider;

  private final Provider2<ExportComposedImageUseCase> exportComposedImageProvider;

  private final Provider2<SlotConfig> slotConfigProvider;

  private final Provider2<FeatureLogger> featureLoggerProvider;

  private WorkoutPhotosViewModel_Factory(Provider2<BookmarkUpdater> savedStateHandleProvider,
      Provider2<EvaluatePhotoAddUseCase> evaluatePhotoAddProvider,
      Provider2<MakeCoverPhotoUseCase> makeCoverPhotoProvider,
      Provider2<RemovePhotoFromSelectionUseCase> removePhotoFromSelectionProvider,
      Provider2<ExportComposedImageUseCase> exportComposedImageProvider,
      Provider2<SlotConfig> slotConfigProvider,
      Provider2<FeatureLogger> featureLoggerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.evaluatePhotoAddProvider = evaluatePhotoAddProvider;
    this.makeCoverPhotoProvider = makeCoverPhotoProvider;
    this.removePhotoFromSelectionProvider = removePhotoFromSelectionProvider;
    this.exportComposedImageProvider = exportComposedImageProvider;
    this.slotConfigProvider = slotConfigProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  @Override
  public WorkoutPhotosViewModel get() {
    // Every provider is resolved on each call in the same positional order as newInstance;
    // changing the view model's constructor order means changing this line, create and newInstance
    // together.
    return newInstance(savedStateHandleProvider.get(), evaluatePhotoAddProvider.get(), makeCoverPhotoProvider.get(), removePhotoFromSelectionProvider.get(), exportComposedImageProvider.get(), slotConfigProvider.get(), featureLoggerProvider.get());
  }

  /**
   * Only entry point for building the factory because the constructor is private; providers are
   * not resolved until get().
   */
  public static WorkoutPhotosViewModel_Factory create(
      Provider2<BookmarkUpdater> savedStateHandleProvider,
      Provider2<EvaluatePhotoAddUseCase> evaluatePhotoAddProvider,
      Provider2<MakeCoverPhotoUseCase> makeCoverPhotoProvider,
      Provider2<RemovePhotoFromSelectionUseCase> removePhotoFromSelectionProvider,
      Provider2<ExportComposedImageUseCase> exportComposedImageProvider,
      Provider2<SlotConfig> slotConfigProvider, Provider2<FeatureLogger> featureLoggerProvider) {
    return new WorkoutPhotosViewModel_Factory(savedStateHandleProvider, evaluatePhotoAddProvider, makeCoverPhotoProvider, removePhotoFromSelectionProvider, exportComposedImageProvider, slotConfigProvider, featureLoggerProvider);
  }

  /**
   * First parameter is the value from savedStateHandleProvider, here named bookmarkUpdater; the
   * remaining arguments map one to one onto the provider fields in declaration order.
   */
  public static WorkoutPhotosViewModel newInstance(BookmarkUpdater bookmarkUpdater,
      EvaluatePhotoAddUseCase evaluatePhotoAdd, MakeCoverPhotoUseCase makeCoverPhoto,
      RemovePhotoFromSelectionUseCase removePhotoFromSelection,
      ExportComposedImageUseCase exportComposedImage, SlotConfig slotConfig,
      FeatureLogger featureLogger) {
    return new WorkoutPhotosViewModel(bookmarkUpdater, evaluatePhotoAdd, makeCoverPhoto, removePhotoFromSelection, exportComposedImage, slotConfig, featureLogger);
  }
}
