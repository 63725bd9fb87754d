/*
 * Supplies ResolveChallengeHeadlineUseCase, which takes no dependencies: create returns the
 * factory held in ChallengeHeadlineFactories.headlineUseCaseFactory, and each get call constructs
 * a new use case.
 */
package com.pelritor.workout.share.domain.usecase;

import dagger.internal.Factory;
import unnamed.ChallengeHeadlineFactories;

public final class ResolveChallengeHeadlineUseCase_Factory implements Factory {
  @Override
  public ResolveChallengeHeadlineUseCase get() {
    return newInstance();
  }

  public static ResolveChallengeHeadlineUseCase_Factory create() {
    return ChallengeHeadlineFactories.headlineUseCaseFactory;
  }

  public static ResolveChallengeHeadlineUseCase newInstance() {
    return new ResolveChallengeHeadlineUseCase();
  }
}
