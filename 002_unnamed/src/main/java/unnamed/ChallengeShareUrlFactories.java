/*
 * Holds one shared BuildChallengeShareUrlUseCase_Factory, created once during class
 * initialization.
 */
package unnamed;

import com.pelritor.workout.share.domain.usecase.BuildChallengeShareUrlUseCase_Factory;

public abstract class ChallengeShareUrlFactories {
    public static final BuildChallengeShareUrlUseCase_Factory factory = new BuildChallengeShareUrlUseCase_Factory();
}
