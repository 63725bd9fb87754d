/*
 * Holds one shared BuildImagePagesUseCase_Factory, created when the class is first initialized.
 */
package unnamed;

import com.pelritor.workout.share.domain.usecase.BuildImagePagesUseCase_Factory;

public abstract class ImagePagesUseCaseHolder {
    public static final BuildImagePagesUseCase_Factory FACTORY = new BuildImagePagesUseCase_Factory();
}
