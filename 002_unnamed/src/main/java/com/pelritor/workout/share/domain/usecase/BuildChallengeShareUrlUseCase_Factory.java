/*
 * Supplies BuildChallengeShareUrlUseCase, which takes no dependencies: create returns the factory
 * held in ChallengeShareUrlFactories.factory, and get builds a new use case on each call.
 */
package com.pelritor.workout.share.domain.usecase;

import unnamed.ChallengeShareUrlFactories;
import dagger.internal.Factory;

public final class BuildChallengeShareUrlUseCase_Factory implements Factory {
  @Override
  public BuildChallengeShareUrlUseCase get() {
    return newInstance();
  }

  public static BuildChallengeShareUrlUseCase_Factory create() {
    return ChallengeShareUrlFactories.factory;
  }

  public static BuildChallengeShareUrlUseCase newInstance() {
    return new BuildChallengeShareUrlUseCase();
  }
}
