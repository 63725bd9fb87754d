/*
 * Builds WorkoutPhotosViewModel for Dagger from seven providers: a SavedStateHandle, four photo
 * use cases (evaluating an add, making a cover photo, removing from the selection and exporting a
 * composed image), a PhotoSlotConfig and a FeatureLogger. The factory only stores the providers.
 * Each get resolves them in declaration order and hands the values to newInstance, which calls the
 * view model constructor. The constructor is private, so a factory is created only through create.
 */
package com.pelritor.workout.photos.presentation.viewmodel;

import com.pelritor.workout.photos.domain.usecase.EvaluatePhotoAddUseCase;
import com.pelritor.workout.photos.domain.usecase.ExportComposedImageUseCase;
import com.pelritor.workout.photos.domain.usecase.MakeCoverPhotoUseCase;
import com.pelritor.workout.photos.domain.usecase.RemovePhotoFromSelectionUseCase;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.Factory;
import unnamed.FeatureLogger;
import javax.inject.Provider;
import unnamed.PhotoSlotConfig;

public final class WorkoutPhotosViewModel_Factory implements Factory<WorkoutPhotosViewModel> {
  /**
   * The saved state handle is passed as the first constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EvaluatePhotoAddUseCase> evaluatePhotoAddProvider;

  private final Provider<MakeCoverPhotoUseCase> makeCoverPhotoProvider;

  private final Provider<RemovePhotoFromSelectionUseCase> removePhotoFromSelectionProvider;

  private final Provider<ExportComposedImageUseCase> exportComposedImageProvider;

  private final Provider<PhotoSlotConfig> slotConfigProvider;

  private final Provider<FeatureLogger> featureLoggerProvider;

  /**
   * Fields, constructor and create parameters, the provider calls in get, and the newInstance
   * arguments line up one-to-one. A new dependency must be inserted at the same position in every
   * one of them.
   */
  private WorkoutPhotosViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EvaluatePhotoAddUseCase> evaluatePhotoAddProvider,
      Provider<MakeCoverPhotoUseCase> makeCoverPhotoProvider,
      Provider<RemovePhotoFromSelectionUseCase> removePhotoFromSelectionProvider,
      Provider<ExportComposedImageUseCase> exportComposedImageProvider,
      Provider<PhotoSlotConfig> slotConfigProvider,
      Provider<FeatureLogger> featureLoggerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.evaluatePhotoAddProvider = evaluatePhotoAddProvider;
    this.makeCoverPhotoProvider = makeCoverPhotoProvider;
    this.removePhotoFromSelectionProvider = removePhotoFromSelectionProvider;
    this.exportComposedImageProvider = exportComposedImageProvider;
    this.slotConfigProvider = slotConfigProvider;
    this.featureLoggerProvider = featureLoggerProvider;
  }

  /**
   * Arguments are evaluated left to right, so the SavedStateHandle is fetched first and the logger
   * last. Each call returns a new view model that shares no state with earlier ones through this
   * factory.
   */
  @Override
  public WorkoutPhotosViewModel get() {
    return newInstance(savedStateHandleProvider.get(), evaluatePhotoAddProvider.get(), makeCoverPhotoProvider.get(), removePhotoFromSelectionProvider.get(), exportComposedImageProvider.get(), slotConfigProvider.get(), featureLoggerProvider.get());
  }

  public static WorkoutPhotosViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EvaluatePhotoAddUseCase> evaluatePhotoAddProvider,
      Provider<MakeCoverPhotoUseCase> makeCoverPhotoProvider,
      Provider<RemovePhotoFromSelectionUseCase> removePhotoFromSelectionProvider,
      Provider<ExportComposedImageUseCase> exportComposedImageProvider,
      Provider<PhotoSlotConfig> slotConfigProvider, Provider<FeatureLogger> featureLoggerProvider) {
    return new WorkoutPhotosViewModel_Factory(savedStateHandleProvider, evaluatePhotoAddProvider, makeCoverPhotoProvider, removePhotoFromSelectionProvider, exportComposedImageProvider, slotConfigProvider, featureLoggerProvider);
  }

  /**
   * The SavedStateHandle received as bookmarkUpdater goes into the constructor's first slot, the
   * same slot get fills from savedStateHandleProvider. The other six values follow in field order.
   */
  public static WorkoutPhotosViewModel newInstance(SavedStateHandle bookmarkUpdater,
      EvaluatePhotoAddUseCase evaluatePhotoAdd, MakeCoverPhotoUseCase makeCoverPhoto,
      RemovePhotoFromSelectionUseCase removePhotoFromSelection,
      ExportComposedImageUseCase exportComposedImage, PhotoSlotConfig slotConfig,
      FeatureLogger featureLogger) {
    return new WorkoutPhotosViewModel(bookmarkUpdater, evaluatePhotoAdd, makeCoverPhoto, removePhotoFromSelection, exportComposedImage, slotConfig, featureLogger);
  }
}
