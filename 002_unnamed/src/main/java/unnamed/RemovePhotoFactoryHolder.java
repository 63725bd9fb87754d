/*
 * Holds one shared RemovePhotoFromSelectionUseCase_Factory, created when the class is initialized.
 */
package unnamed;

import com.pelritor.workout.photos.domain.usecase.RemovePhotoFromSelectionUseCase_Factory;

public abstract class RemovePhotoFactoryHolder {
    public static final RemovePhotoFromSelectionUseCase_Factory removePhotoFromSelectionUseCaseFactory = new RemovePhotoFromSelectionUseCase_Factory();
}
