/*
 * Holds one shared MakeCoverPhotoUseCase_Factory, which is created when the class is first loaded.
 */
package unnamed;

import com.pelritor.workout.photos.domain.usecase.MakeCoverPhotoUseCase_Factory;

public abstract class CoverPhotoUseCaseHolder {
    public static final MakeCoverPhotoUseCase_Factory coverPhotoUseCaseFactory = new MakeCoverPhotoUseCase_Factory();
}
