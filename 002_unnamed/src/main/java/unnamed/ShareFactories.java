/*
 * Holds one ResolveShareDestinationUseCase_Factory, created when the class is initialized and
 * reached through a static field.
 */
package unnamed;

import com.pelritor.workout.share.domain.usecase.ResolveShareDestinationUseCase_Factory;

public abstract class ShareFactories {
    public static final ResolveShareDestinationUseCase_Factory resolveShareDestinationUseCaseFactory = new ResolveShareDestinationUseCase_Factory();
}
