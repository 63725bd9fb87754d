/*
 * Holds one shared ShareImageTypeForPageUseCase_Factory, created once when the class loads.
 */
package unnamed;

import com.pelritor.workout.share.domain.usecase.ShareImageTypeForPageUseCase_Factory;

public abstract class ShareImageTypeForPageUseCaseFactoryHolder {
    public static final ShareImageTypeForPageUseCase_Factory INSTANCE = new ShareImageTypeForPageUseCase_Factory();
}
