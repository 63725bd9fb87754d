package com.pelritor.workout.share.domain.usecase;

import unnamed.BuildChallengeShareUrlUseCaseFactoryHolder;
import unnamed.Factory;

public final class BuildChallengeShareUrlUseCase_Factory implements Factory {
  @Override
  public BuildChallengeShareUrlUseCase get() {
    return newInstance();
  }

  public static BuildChallengeShareUrlUseCase_Factory create() {
    // Returns a shared holder instance instead of a new factory, since the factory has no fields
    // and needs no per-call state.
    return BuildChallengeShareUrlUseCaseFactoryHolder.INSTANCE;
  }

  public static BuildChallengeShareUrlUseCase newInstance() {
    return new BuildChallengeShareUrlUseCase();
  }
}
