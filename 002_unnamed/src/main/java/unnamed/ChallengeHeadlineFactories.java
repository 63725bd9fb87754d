/*
 * Holds one shared ResolveChallengeHeadlineUseCase_Factory, created when this class initializes.
 */
package unnamed;

import com.pelritor.workout.share.domain.usecase.ResolveChallengeHeadlineUseCase_Factory;

public abstract class ChallengeHeadlineFactories {
    public static final ResolveChallengeHeadlineUseCase_Factory headlineUseCaseFactory = new ResolveChallengeHeadlineUseCase_Factory();
}
