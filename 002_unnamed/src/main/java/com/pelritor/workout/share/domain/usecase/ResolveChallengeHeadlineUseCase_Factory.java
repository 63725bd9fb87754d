package com.pelritor.workout.share.domain.usecase;

import unnamed.Factory;
import unnamed.ResolveChallengeHeadlineUseCaseFactoryHolder;

public final class ResolveChallengeHeadlineUseCase_Factory implements Factory {
  @Override
  public ResolveChallengeHeadlineUseCase get() {
    return newInstance();
  }

  /**
   * Shared holder instance; the use case needs no inputs, so one factory serves every caller.
   */
  public static ResolveChallengeHeadlineUseCase_Factory create() {
    return ResolveChallengeHeadlineUseCaseFactoryHolder.INSTANCE;
  }

  /**
   * Builds a new use case each time; nothing is reused between calls.
   */
  public static ResolveChallengeHeadlineUseCase newInstance() {
    return new ResolveChallengeHeadlineUseCase();
  }
}
