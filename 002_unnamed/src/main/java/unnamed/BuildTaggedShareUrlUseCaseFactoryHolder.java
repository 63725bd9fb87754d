/*
 * Holds one shared BuildTaggedShareUrlUseCase_Factory, created once when this class first loads.
 */
package unnamed;

import com.pelritor.workout.share.domain.usecase.BuildTaggedShareUrlUseCase_Factory;

/**
 * Being abstract, this class cannot be instantiated; callers read the static INSTANCE directly.
 */
public abstract class BuildTaggedShareUrlUseCaseFactoryHolder {
    public static final BuildTaggedShareUrlUseCase_Factory INSTANCE = new BuildTaggedShareUrlUseCase_Factory();
}
